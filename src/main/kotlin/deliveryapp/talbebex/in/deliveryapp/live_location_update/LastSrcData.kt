/*
 * A plain value holder for an update id, an id and a latitude/longitude pair.
 */
package deliveryapp.talbebex.`in`.deliveryapp.live_location_update

data class LastSrcData(val updateId:Int ,val id:Int , val latitude:Double , val longitude:Double)
