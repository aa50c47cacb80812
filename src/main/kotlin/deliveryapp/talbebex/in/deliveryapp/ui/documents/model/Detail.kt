/*
 * Carries the error details of a document upload reply, and can be passed between Android
 * components because it is Parcelable.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both lists default to null, so code reading them must handle a key the reply omits.
 */
@Parcelize
data class Detail(
    @SerializedName("non_field_errors")
    var nonFieldErrors: MutableList<String>? = null,
    @SerializedName("file")
    var noFileSubmitted: MutableList<String>? = null

) : Parcelable
