/*
 * Plain value holder pairing an integer id with a name; equality compares both fields.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.login.modelClass

data class PriorityResponse(val id:Int, val name:String)
