/*
 * Holds a star performer's title, name, image and text, each of which may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans

data class StarPerformerDetailsBean(
    val titleText: String?,
    val name: String?,
    val image: String?,
    val text: String?
)
