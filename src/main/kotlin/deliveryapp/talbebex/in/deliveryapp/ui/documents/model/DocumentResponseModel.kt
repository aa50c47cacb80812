/*
 * Reply listing the documents along with the bank details.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import com.google.gson.annotations.SerializedName

/**
 * Both parts are nullable and default to null when absent.
 */
data class DocumentResponseModel(
    @SerializedName("document")
    var documentModels: List<DocumentModel>? = null,
    @SerializedName("bank_details")
    val bankDetailModel: BankDetailModel? = null
)
