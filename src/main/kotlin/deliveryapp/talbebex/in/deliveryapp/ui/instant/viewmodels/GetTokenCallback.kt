/*
 * Tells the wrapped callback whether the received token string is empty.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels

class GetTokenCallback(private val result: (Boolean) -> Unit) :
    Function1<String, Unit> {

    override fun invoke(value: String) {
        result.invoke(value.isEmpty())
    }
}
