package deliveryapp.talbebex.`in`.deliveryapp.ui.update

import com.google.gson.annotations.SerializedName
import deliveryapp.talbebex.`in`.deliveryapp.BuildConfig

/** Asks the server whether this build must be updated or rolled back. */
data class ForceUpdateRequest(
    @SerializedName("version_code") val versionCode: Int = BuildConfig.VERSION_CODE,
    @SerializedName("version_name") val versionName: String = BuildConfig.VERSION_NAME
)
