/*
 * Holds one profile section option: its type, its text and an Int icon value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.beans

data class SectionsItemDetailsBean(
    val optionType: String,
    val optionText: String,
    val optionIcon: Int,
)
