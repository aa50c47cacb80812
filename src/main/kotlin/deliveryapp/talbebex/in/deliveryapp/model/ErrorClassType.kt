/*
 * Sealed set of error kinds, each holding an optional numeric code and message, so a when over
 * every subclass needs no else branch.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

sealed class ErrorClassType {

    data class ToggleData(val code:Int?,val message:String?) : ErrorClassType()
    data class LOGIN(val code:Int?,val message:String?) : ErrorClassType()

    data class SERVER_URL(val code:Int?,val message:String?) : ErrorClassType()
    data class OTPONCALL(val code:Int?,val message:String?) : ErrorClassType()
    data class VERIFY(val code:Int?,val message:String?) : ErrorClassType()

}
