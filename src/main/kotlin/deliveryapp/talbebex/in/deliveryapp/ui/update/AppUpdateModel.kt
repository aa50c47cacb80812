package deliveryapp.talbebex.`in`.deliveryapp.ui.update

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the update screen offers: the build to install (version), its title and notes, and
 * whether the partner may postpone it, and where its file is downloaded from. The no-argument form is what the Realtime Database reads.
 */
@Parcelize
data class AppUpdateModel(
    val fileName: String? = null,
    val isSuccess: Boolean? = null,
    val version: Long? = null,
    val title: String? = null,
    val details: String? = null,
    val releaseNotes: String? = null,
    val forced: Boolean? = null,
    val fileUrl: String? = null
) : Parcelable
