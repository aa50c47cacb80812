package deliveryapp.talbebex.`4`.`in`.deliveryapp.db

/**
 * Not a data class, so two instances with equal fields still compare unequal.
 */
class RoundDetail(val slotId:Int, val roundId:Int, val roundName:String, val count:Int)
