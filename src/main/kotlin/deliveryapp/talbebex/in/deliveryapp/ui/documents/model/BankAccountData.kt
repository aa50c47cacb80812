/*
 * Holds seven non-null string fields with Kotlin-generated equals, hashCode and copy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class BankAccountData(
    val reference_id: String,
    val name: String,
    val bank_name: String,
    val utr: String,
    val city: String,
    val branch: String,
    val micr: String
)
