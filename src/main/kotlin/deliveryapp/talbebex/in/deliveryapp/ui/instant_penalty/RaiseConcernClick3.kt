/*
 * Whatever string it receives, this callback forwards only the constant "RaiseConcern" to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

private class RaiseConcernClick3(


    private val onClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
