package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel

import androidx.compose.runtime.mutableStateOf
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAILY_ISSUES
import deliveryapp.talbebex.`in`.deliveryapp.utils.INSTANT_DAILY_ISSUES

/**
 * The not-delivered flow's state. So far only what home uses: the screen type it works for and
 * the issue list of `GET cd_partner/issue/`, stored for the not-delivered reasons.
 */
class NdVM(
    private val client: RemoteRepository,
    val preference: PreferenceDataStore,
) : BaseViewModel() {
    val screentype = mutableStateOf("regular")

    fun getIssues() = launchIO {
        preference.putPreference(DAILY_ISSUES, Gson().toJson(client.getDailyIssue()))
    }

    // --- step 11 ---
    /** The instant issue list, stored for the not-delivered reasons of instant orders. */
    fun callInstantApiDailyIssue() = launchIO {
        preference.putPreference(INSTANT_DAILY_ISSUES, Gson().toJson(client.getDailyInstantIssue().data))
    }
}
