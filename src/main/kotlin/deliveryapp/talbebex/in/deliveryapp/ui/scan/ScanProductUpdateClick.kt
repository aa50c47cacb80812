/*
 * Turns the view model's reason into the action string that the fragment navigates by.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

internal class ScanProductUpdateClick(
    private val viewModel: ScanProductVM,
    private val onItemClick: (String) -> Unit,
) : () -> Unit {
    /**
     * reason is read when the click happens, not when this object is built.
     */
    override fun invoke() {
        // Any other reason makes this click do nothing.
        if (viewModel.reason == "Delivered_Done") onItemClick("Update")
        else if (viewModel.reason == "DoneWithRemark")
            onItemClick("DoneWithRemark")
    }
}
