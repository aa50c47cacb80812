package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

// Default content type for grid items: none
object SelectedSectionOptionsNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so every item gets null.
     */
    override fun invoke(p1: Any?) = null
}
