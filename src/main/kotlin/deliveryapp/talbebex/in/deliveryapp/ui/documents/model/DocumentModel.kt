/*
 * One document entry as parsed by Gson, with status, remark, update time and file link.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so a missing JSON key reads as "" rather than null; the
 * file field takes the "file_url" key.
 */
data class DocumentModel(
    @SerializedName("doc_name")
    var docName: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("doc_status")
    var status: String = "",
    @SerializedName("remark")
    var remark: String = "",
    @SerializedName("updated_at")
    var updatedAt: String = "",
    @SerializedName("file_url")
    var file: String = ""
)
