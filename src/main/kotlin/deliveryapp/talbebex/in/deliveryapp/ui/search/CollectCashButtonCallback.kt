/*
 * Boolean callback that passes the success flag unchanged to the wrapped onSuccess handler.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.search

internal class CollectCashButtonCallback(
    private val onSuccess: (Boolean) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) = onSuccess(isSuccess)
}
