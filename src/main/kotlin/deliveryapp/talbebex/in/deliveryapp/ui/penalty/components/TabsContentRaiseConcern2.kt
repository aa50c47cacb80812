package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

/**
 * Whatever string arrives, onClick always receives the same "RaiseConcern" key.
 */
class TabsContentRaiseConcern2(private val onClick: (String) -> Unit): (String) -> Unit {
    override fun invoke(it: String) {
        onClick("RaiseConcern")
    }
}
