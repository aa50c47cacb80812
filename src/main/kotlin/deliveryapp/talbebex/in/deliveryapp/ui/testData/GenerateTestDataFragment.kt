/*
 * Shows an icon, one button and an error line; the button runs generateTestData. That function
 * fetches four test datasets from RemoteRepository on the IO dispatcher and hands each, one after
 * another, to the same HomeVM sync path used for server data. Only when all four finish does it
 * navigate to home; the first exception stops the sequence and its message appears under the
 * button.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.testData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.LiveComplaintsFromServer
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.LiveComplaintsHandler
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.fetchDailyDbPerformanceSync
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.LoginResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Debug screen: stores the test server's deliveries, live complaints, resolution remarks and daily
 * performance (the `localAPI` calls) as the real syncs store theirs, then opens home on them.
 */
class GenerateTestDataFragment : BaseFragment() {
    private val client: RemoteRepository by inject()
    private val loginConverter: LoginResponseModelConverter by inject()
    /**
     * Comes from Koin rather than a view-model provider; its preference, repository and
     * deliverySync are what the syncs write through.
     */
    private val homeVM: HomeVM by inject()
    /**
     * Compose state, so setting a message from the coroutine recomposes the error text; null hides
     * it.
     */
    private val error = mutableStateOf<String?>(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    Image(painterResource(R.drawable.generate_test_data_icon), null, Modifier.size(96.dp))
                    Button(onClick = ::generateTestData) { Text(stringResource(R.string.generate_test_data)) }
                    error.value?.let { Text(it) }
                }
            }
        }

    private fun generateTestData() {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The current time slot is read before syncing and passed to syncData along
                    // with the fetched deliveries.
                    val timeSlot = DataStoreHelper.getTimeSlotId(homeVM.preference)
                    homeVM.deliverySync.syncData(client.postDeliveryTest(null), emptyList(), timeSlot, homeVM.preference)
                    // The complaints response is wrapped in Result.Success so it goes through the
                    // same conversion and handling as a server reply.
                    LiveComplaintsHandler(homeVM)(LiveComplaintsFromServer(homeVM, Result.Success(client.getLiveComplaintsTest(null))).invoke())
                    loginConverter.syncResolutionRemarks(homeVM.repository, client.getComplaintResolutionRemarksTest())
                    fetchDailyDbPerformanceSync(homeVM, Result.Success(client.getDailyDbPerformanceTest()))
                }
                // Runs on the main thread after withContext returns, and only if no step threw.
                navigate(GenerateTestDataFragmentDirections.actionTestDataFragmentToHomeFragment())
            } catch (e: Exception) {
                // Nothing undoes the steps that already ran; an exception with no message leaves
                // the error line hidden.
                error.value = e.message
            }
        }
    }
}
