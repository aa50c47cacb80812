/*
 * Data class wrapping one nullable detail string, compared by value like any data class.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.emergency.modelClass

data class EmergencyContactResponse(
    val detail:String?
)
