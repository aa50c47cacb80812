/*
 * Callback that ignores its argument and always passes the fixed string "RaiseConcern" to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

private class RaiseConcernClick1(


    private val onClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
