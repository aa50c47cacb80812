/*
 * Hosts the attendance screen in a ComposeView and turns its string events into navigation or view
 * model requests. Each of the three requests (mark attendance, check in, checkout) is observed
 * through done. done drives the shared isShowLoader flag, shows errors as a toast, and on success
 * runs a suspending store step before navigating to the instant screen. The screen reads the same
 * isShowLoader flag, so while a request is in flight the loader takes the place of the buttons.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components.MarkAttendanceScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CheckoutDate
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.modelClass.CreateAttendanceRequestModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The markAttendanceFragment destination: mark today's attendance for a shift, check in and check out; each done leads back to instant. */
class MarkAttendanceFragment : BaseFragment() {
    /**
     * Koin supplies the view model scoped to this fragment, so it outlives a rebuilt view.
     */
    private val viewModel: MarkAttendanceVM by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer is registered against the view lifecycle, so it is removed when the view
        // is destroyed and added again for a new view.
        done(viewModel.createAttendanceData) { viewModel.setInstantAttendanceMarked(true) }
        done(viewModel.markCheckInData) { viewModel.setInstantCheckoutMarked(false) }
        done(viewModel.markCheckoutData) { viewModel.setInstantCheckoutMarked(true) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MarkAttendanceScreen(viewModel) {
                    // Uses the same pattern as the dates the screen compares with, and is sent as
                    // the day for marking and for checkout.
                    val today = Utils.getCurrentDate("yyyy-MM-dd")
                    when (it) {
                        "back_click" -> safePopBack()
                        "History" -> navigate(ActionOnlyNavDirections(R.id.action_markAttendanceFragment_to_markAttendanceHistoryFragment))
                        "MarkAttendance" -> viewModel.createAttendanceData(CreateAttendanceRequestModel(
                            viewModel.profileData.value?.data?.firstOrNull()?.uid?.toIntOrNull(), today, viewModel.shift_Id.value.toInt()))
                        "CheckIn" -> viewModel.markCheckIn()
                        "Checkout" -> viewModel.markCheckout(CheckoutDate(today))
                    }
                }
            }
        }
    }

    /** Shows a request's loader and error; on success stores [mark] and returns to instant. */
    private fun done(state: LiveData<BaseState<Any?>>, mark: suspend () -> Unit) = state.observe(viewLifecycleOwner) {
        // True only while LOADING; any other state, including ERROR, clears it.
        viewModel.isShowLoader.value = it.loadingState == LoadingState.LOADING
        if (it.loadingState == LoadingState.ERROR) Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        // mark runs before navigate in the same coroutine, so the stored flag is written before
        // this screen is left.
        if (it.loadingState == LoadingState.SUCCESS) lifecycleScope.launch {
            mark()
            navigate(ActionOnlyNavDirections(R.id.action_markAttendanceFragment_to_InstantFragment))
        }
    }
}
