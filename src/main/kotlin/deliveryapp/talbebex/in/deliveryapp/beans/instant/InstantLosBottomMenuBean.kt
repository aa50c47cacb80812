/*
 * Pairs an instant bottom-menu item type with an item count for that type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.instant

import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.InstantLosBottomMenuItemTypeEnum

data class InstantLosBottomMenuBean(
    val instantLosItemType: InstantLosBottomMenuItemTypeEnum,
    val itemsCount: Int
)
