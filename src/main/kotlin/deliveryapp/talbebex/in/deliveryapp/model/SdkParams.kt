package deliveryapp.talbebex.`in`.deliveryapp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "sdk_params" object of a JusPay payment reply; the app reads none of its keys.
 */
@Parcelize
class SdkParams : Parcelable
