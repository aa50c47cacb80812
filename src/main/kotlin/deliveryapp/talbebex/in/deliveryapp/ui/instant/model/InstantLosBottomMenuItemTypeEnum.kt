/*
 * Three bottom-menu item types (Assigned, Picked, Done) that InstantBottomMenuItem pairs with
 * counts.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

enum class InstantLosBottomMenuItemTypeEnum {
    Assigned,
    Picked,
    Done
}
