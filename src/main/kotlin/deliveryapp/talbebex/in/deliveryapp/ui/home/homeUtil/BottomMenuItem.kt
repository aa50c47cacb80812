/*
 * Lists the five bottom menu entries, each with its display label.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.homeUtil

enum class BottomMenuItem(val value:String) {
    PENDING("Pending"),
    PRIORITY("Priority"),
    SEQUENCE("Sequence"),
    CASH("Cash"),
    DONE("Done")
}
