/*
 * Holds an id, a name and an optional time; as a plain class, it compares by identity.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

class DeliveryAfter (
    val id:Int,
    val name:String,
    val time:String?
)
