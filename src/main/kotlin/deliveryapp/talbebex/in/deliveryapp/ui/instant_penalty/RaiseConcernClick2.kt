/*
 * Ignores the incoming string and always calls onClick with "RaiseConcern" in its place.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

private class RaiseConcernClick2(


    private val onClick: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
