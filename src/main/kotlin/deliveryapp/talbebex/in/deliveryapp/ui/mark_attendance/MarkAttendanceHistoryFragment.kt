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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.fromDate = mutableStateOf(Utils.getCurrentDate("yyyy-MM-01"))
        viewModel.toDate = mutableStateOf(Utils.getCurrentDate("yyyy-MM-dd"))
        viewModel.getMonthHistoryData()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MarkAttendanceHistoryScreen(viewModel) { if (it == "back_click") safePopBack() } }
        }
    }
}
