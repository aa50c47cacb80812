/*
 * Holds a concern type id and its remarks text as strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

data class Concern(
    val concern_type_id: String,
    val db_remarks: String
)
