/*
 * Gson-mapped upload reply holding an error flag, an optional detail with message, alert flag and
 * status code, and an optional document list.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("detail") val detail: Detail? = null,
    @SerializedName("doc") val doc: List<DocumentModel>? = null,
) {
    data class Detail(
        @SerializedName("msg") val msg: String? = null,
        @SerializedName("show_alert") val showAlert: Boolean = false,
        @SerializedName("status_code") val statusCode: Int = 0
    )
}
