/*
 * Groups integer codes that identify kinds of issue input, from dates and text to product
 * selection.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

object IssueInputType {
    val NOT_ASSIGNED = 0
    val DATE = 1
    val TIME = 2
    val DATETIME = 3
    /**
     * Codes 4 through 6 are not defined in this object.
     */
    val TEXT = 7
    val CALL = 8
    val PRODUCT_SELECT = 9
    val PRODUCT_SELECT_WITH_DATE = 10
}
