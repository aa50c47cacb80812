/*
 * Carries one concern configuration: type and sub-type ids and names, plus flags for text input,
 * photo and business line.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

data class ConcernConfigDetail(
    val id: Int,
    val active: Boolean,
    val text_input: Boolean,
    val photo: Boolean,
    val confedential: Boolean,
    val business_line: Boolean,
    val created_at: String,
    val type_id: Int,
    val type_name: String,
    val sub_type_id: Int,
    val sub_type_name: String
)
