/*
 * Binds one InstantModel to onClick, so a caller that supplies only a tag reaches onClick(tag,
 * item).
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel

internal class InstantProductItemClick(
    private val onClick: (String, InstantModel) -> Unit,
    private val instantData: InstantModel
) : (String) -> Unit {
    override fun invoke(tag: String) {
        onClick(tag, instantData)
    }
}
