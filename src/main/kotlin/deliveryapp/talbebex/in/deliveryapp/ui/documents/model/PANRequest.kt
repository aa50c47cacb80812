/*
 * Immutable request holding a pan_id, name, date of birth and consent string.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class PANRequest(val pan_id:String, val name:String, val date_of_birth:String, val consent: String)
