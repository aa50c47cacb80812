/*
 * Holds a reply made of a code, a message and the bank account data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

data class Data___(
    val code: String,
    val message: String,
    val bank_account_data: BankAccountData
)
