/*
 * Names the two order view modes; the MAP_VIEW label contains a space.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.homeUtil

enum class OrderViewType (val value: String){
    SEQUENCE("SEQUENCE"),
    MAP_VIEW("MAP VIEW")
}
