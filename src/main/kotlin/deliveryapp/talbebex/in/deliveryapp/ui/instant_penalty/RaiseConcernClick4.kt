/*
 * Callback that discards its argument and always sends "RaiseConcern" to the wrapped onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

private class RaiseConcernClick4(


    private val onClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
