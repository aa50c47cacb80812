/*
 * Binds a tag and one InstantModel into a no-argument callback that passes both to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

internal class HandleInstantItemsClick(
    private val onClick: (String, InstantModel) -> Unit,
    private val tag: String,
    private val data: InstantModel
) : () -> Unit {
    override fun invoke() {
        onClick(tag, data)
    }
}
