/*
 * Pairs an InstantLosBottomMenuItemTypeEnum value with an item count, compared by value.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

data class InstantBottomMenuItem(
    val instantItemType: InstantLosBottomMenuItemTypeEnum,
    val itemsCount: Int
) {
}
