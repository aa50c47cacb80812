/*
 * Gson's SerializedName maps four JSON keys to differently named properties, so bank_ac fills
 * bankAccount.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys leave null.
 */
data class BankDetailModel (

  @SerializedName("acc_holder"    ) val accHolder    : String? = null,
  @SerializedName("bank_ifsc"     ) val bankIfsc     : String? = null,
  @SerializedName("bank_ac"       ) val bankAccount     : String? = null,
  @SerializedName("transaction_id") val transactionId: String? = null

)
