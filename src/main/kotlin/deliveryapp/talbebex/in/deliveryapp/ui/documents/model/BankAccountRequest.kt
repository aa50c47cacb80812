/*
 * Groups three required string fields, all supplied at construction.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class BankAccountRequest(
    val account_number: String,
    val ifsc: String,
    val consent: String
)
