/*
 * A nullable url and method pair that Gson fills from matching JSON keys; Parcelize makes it
 * passable as a Parcelable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Authentication(

	@SerializedName("url")
	var url:String? = null,

	@SerializedName("method")
	var method:String? = null
):Parcelable
