/*
 * Sets the history range once per fragment instance, from saved state or else from the month's
 * start to today. It then fetches that range and saves it, so a recreated fragment restores the
 * same dates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components.MarkAttendanceHistoryScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceHistoryVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The markAttendanceHistoryFragment destination: attendance from the month's first day to today, or between picked dates. */
class MarkAttendanceHistoryFragment : BaseFragment() {
    private val viewModel: MarkAttendanceHistoryVM by viewModel()
    /**
     * Stays true while this instance lives, so a view rebuilt from the back stack keeps the chosen
     * range and does not fetch again.
     */
    private var datesSet = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!datesSet) {
            // A saved value wins over the default; with no saved state the from date uses the
            // pattern's fixed day 01.
            viewModel.fromDate = mutableStateOf(savedInstanceState?.getString("from_date") ?: Utils.getCurrentDate("yyyy-MM-01"))
            viewModel.toDate = mutableStateOf(savedInstanceState?.getString("to_date") ?: Utils.getCurrentDate("yyyy-MM-dd"))
            viewModel.getMonthHistoryData()
            datesSet = true
        }
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MarkAttendanceHistoryScreen(viewModel) { if (it == "back_click") safePopBack() } }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until onCreateView has assigned the dates through this fragment.
        if (!datesSet) return
        outState.putString("from_date", viewModel.fromDate.value)
        outState.putString("to_date", viewModel.toDate.value)
    }
}
