/*
 * Parcelable Gson model holding the SDK parameters and authentication for a payment.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JusPayPayment(
    @SerializedName("sdk_params")
    var sdkParams: SdkParams? = SdkParams(),
    @SerializedName("authentication")
    var authentication: Authentication? = Authentication()
) : Parcelable
