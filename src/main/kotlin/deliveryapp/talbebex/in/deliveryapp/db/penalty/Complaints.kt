/*
 * Plain name-and-count pair, without Room or Gson annotations.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.penalty

data class Complaints(
    val name:String,
    val count: Int
)
