package deliveryapp.talbebex.`in`.deliveryapp.ui.update

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to ForceUpdateRequest. query is the target version code, message its
 * version name; upgrade and fileUrl are set only when a build is offered.
 */
data class ForceUpdateResponse(
    val query: String? = null,
    val message: String? = null,
    val details: String? = null,
    @SerializedName("release_notes") val releaseNotes: String? = null,
    @SerializedName("force_update") val forceUpdate: Boolean? = null,
    val upgrade: Boolean? = null,
    @SerializedName("file_url") val fileUrl: String? = null
)
