package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_update_quantity

// Any count change marks the card as edited.
internal class DetailsCardHasEditsListener(
    private val hasEdits: (Boolean) -> Unit,
) : (Int) -> Unit {
    /**
     * The count is ignored, so returning to the original value still flags edits.
     */
    override fun invoke(count: Int) {
        hasEdits(true)
    }
}
