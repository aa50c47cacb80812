/*
 * Shows the profile menu as a Compose screen inside a fragment and turns each string action key
 * reported by the screen into a navigation call. onCreate copies the instant orders from the
 * navigation arguments into the injected ProfileViewModel, so the "Instant_Scan_Demand" branch can
 * read them later. The composition keeps its own dialog state for attendance prompts, and the
 * dialog's positive button leads to the mark-attendance screen. The activity-scoped shared view
 * model is handed to the pickup geofencing check, and onResume asks the profile view model to
 * reload its data.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.navArgs
import com.talbebex.cdlogger.main.CDLogger
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.beans.common.DialogMessageActionBean
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.common.AlertDialogWithTitleMessageAndButtons
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantSharedViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import com.cd.utility.color.primaryColor
import deliveryapp.talbebex.`in`.deliveryapp.utils.checkIsPickupOutsideGeofencingRadius
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The fragment owns no state of its own beyond the composition; orders, attendance flags,
 * geofencing settings and error messages all live in the view model.
 */
class ProfileFragment : BaseFragment() {

    /**
     * Resolved lazily from Koin on first access; onCreate, the action handler, the dialog and
     * onResume all use this same instance.
     */
    internal val viewModel: ProfileViewModel by inject()
    /**
     * navArgs parses the fragment's arguments on first access and throws if the fragment was
     * started without arguments.
     */
    private val args: ProfileFragmentArgs by navArgs()
    /**
     * Scoped to the hosting activity, so it is the same instance other fragments of that activity
     * see, not one private to this screen.
     */
    internal val sharedViewModel: InstantSharedViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView builds the composition, so the orders are in place before any
        // action can read them.
        viewModel.instantModel = args.instantModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireActivity()).apply {
            // The composition is disposed when the fragment's view is destroyed, so returning from
            // the back stack builds a fresh one with an empty dialog state.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The light theme is forced whatever the system setting.
                CDAppTheme(primaryColor = primaryColor, darkTheme = false) {
                    // A null value means no dialog. Because it is held with remember rather than
                    // saved state, a pending dialog is lost when the composition is rebuilt.
                    val dialogMessage = remember { mutableStateOf<DialogMessageActionBean?>(null) }
                    // Each click is reported as a string key. A key that matches no branch of the
                    // when falls through and does nothing.
                    ProfileScreen(
                        viewModel,
                        onActionTrigger = { action ->
                            when (action) {
                                "back_click" -> {
                                    safePopBack()
                                }
                                "DBInfoClick" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToDbInfoFragment())
                                }
                                "PenaltyClick", "complaints" -> {
                                    // Two keys, "PenaltyClick" and "complaints", open the same
                                    // destination; the payment and performance branches below pair
                                    // their keys the same way.
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToPenaltyFragment())
                                }
                                "PaymentClick", "payments" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToPaymentFragment())
                                }
                                "PerformanceClick", "performance_insights" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToPerformanceInsightsFragment())
                                }
                                "InstantPaymentClick" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToInstantPaymentFragment())
                                }
                                "InstantPenaltyClick" -> navigate(ProfileFragmentDirections.actionProfileFragmentToInstantPenaltyFragment())
                                "HelpAndSupport" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToHelpAndSupportOptionFragment())
                                }
                                "EmergencyContacts" -> {
                                    navigate(
                                        ProfileFragmentDirections.actionProfileFragmentToEmergencyFragment(
                                            "isProfileScreen"
                                        )
                                    )
                                }
                                "ChangeLanguage" -> {
                                    navigate(
                                        ProfileFragmentDirections.actionProfileFragmentToLanguageFragment(
                                            isLanguageScreen = "isLanguageScreen"
                                        )
                                    )
                                }
                                "Toggle" -> {
                                    // The event is logged before the navigation, so it is recorded
                                    // even if the navigation does not happen.
                                    CDLogger.logEvent("Logout","logging out from device")
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToLoginFragment())
                                }
                                "GenerateTestData" -> navigate(ProfileFragmentDirections.actionProfileFragmentToTestDataFragment())
                                "Notification" -> navigate(ProfileFragmentDirections.actionProfileFragmentToNotificationFragment())
                                "Scan_Demand" -> navigate(ProfileFragmentDirections.actionProfileFragmentToScanDemandFragment())
                                "Documents" -> navigate(ProfileFragmentDirections.actionProfileFragmentToDocumentsFragment())
                                // Referral action is not handled from this screen
                                "referral" -> {}
                                "MessageClick" -> {
                                    navigate(
                                        ProfileFragmentDirections.actionProfileFragmentToMessageFragment(
                                            isInstant = false
                                        )
                                    )
                                }
                                "InstantMessageClick" -> {
                                    navigate(
                                        ProfileFragmentDirections.actionProfileFragmentToMessageFragment(
                                            isInstant = true
                                        )
                                    )
                                }
                                "ReferAndEarn" -> {
                                    // The destination gets a one-based index, so tab 0 is passed
                                    // as 1.
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToReferAndEarnFragment(viewModel.selectedTabIndex + 1))
                                }
                                "MarkAttendance" -> {
                                    navigate(
                                        ProfileFragmentDirections.actionProfileFragmentToMarkAttendanceFragment(
                                            isCheckIn = false
                                        )
                                    )
                                }
                                "Instant_Scan_Demand" -> {
                                    // The checks run in a fixed order: no orders, attendance not
                                    // marked, already checked out, and then the order filter. Only
                                    // the first check that fails shows its message.
                                    val context = requireContext()
                                    val list = viewModel.instantModel
                                    if (list == null) {
                                        // This error goes through the view model, not through the
                                        // local dialog state, so it is not shown by the dialog
                                        // built below.
                                        viewModel.dialogErrorMessage.value = context.getString(R.string.you_do_not_have_any_assigned_orders)
                                    } else if (!viewModel.isAttendanceMarkedState.value) {
                                        // The prompt's action key "MarkAttendance" is what makes
                                        // the dialog's positive button open the attendance screen.
                                        dialogMessage.value = DialogMessageActionBean(
                                            context.getString(R.string.you_haven_t_marked_the_attendance),
                                            positiveButtonText = context.getString(R.string.mark),
                                            title = context.getString(R.string.mark_attendance),
                                            clickAction = "MarkAttendance",
                                        )
                                    } else if (viewModel.isCheckoutMarkedState.value) {
                                        // When a checkout is already marked, the user is asked to
                                        // check in again before scanning. The prompt uses the same
                                        // action as the attendance prompt.
                                        dialogMessage.value = DialogMessageActionBean(
                                            context.getString(R.string.you_haven_t_marked_check_in),
                                            positiveButtonText = context.getString(R.string.mark),
                                            title = context.getString(R.string.mark_check_in),
                                            clickAction = "MarkAttendance",
                                        )
                                    } else {
                                        // Orders with status 4 or 5 that have packed products
                                        val items = mutableListOf<InstantModel>()
                                        for (item in list) {
                                            // The Elvis operator binds tighter than in, so a
                                            // missing status becomes 0 and the order is left out.
                                            // For example, an order with status 5 and packed
                                            // products is kept, while one with status 3 or with an
                                            // empty product list is skipped.
                                            if (item.instant?.status ?: 0 in 4..5 &&
                                                !item.instantPackedProducts.isNullOrEmpty()) {
                                                items.add(item)
                                            }
                                        }
                                        // When no order passes the filter, the user sees the same
                                        // message as when there are no orders at all.
                                        if (items.isNotEmpty()) {
                                            // Navigation happens only inside the callback given to
                                            // this helper, so the helper decides from the
                                            // geofencing flag, the radius and the centre
                                            // coordinates whether the scan screen opens.
                                            checkIsPickupOutsideGeofencingRadius(
                                                context = context,
                                                applyPickupGeofencing = viewModel.applyPickupGeofencing,
                                                pickupGeofencingRadius = viewModel.pickUpGeofencingRadius,
                                                instantCentreCoordinates = viewModel.instantCentreCoordinates,
                                                sharedViewModel = sharedViewModel
                                            ) {
                                                // The filtered orders are passed as an array,
                                                // together with fixed screen and status labels.
                                                val direction = ProfileFragmentDirections.actionProfileFragmentToInstantScanProductFragment(
                                                    screenName = "Scan Pickup",
                                                    instantPackedProductStatus = "Assigned",
                                                    args = items.toTypedArray()
                                                )
                                                navigate(direction)
                                            }
                                        } else {
                                            viewModel.dialogErrorMessage.value = context.getString(R.string.you_do_not_have_any_assigned_orders)
                                        }
                                    }
                                }
                                "switch_to_instant" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToInstantFragment())
                                }
                                "switch_to_regular" -> {
                                    navigate(ProfileFragmentDirections.actionProfileFragmentToHomeFragment())
                                }
                            }
                        }
                    )
                    // The dialog is part of the composition only while the state holds a bean.
                    // Setting the state back to null removes it.
                    dialogMessage.value?.let {
                        AlertDialogWithTitleMessageAndButtons(
                            message = it.message,
                            title = it.title,
                            positiveButtonText = it.positiveButtonText,
                            titleTextColor = it.titleTextColor,
                            onPositiveButtonClick = {
                                if (it.clickAction == "MarkAttendance") {
                                    // Only the "MarkAttendance" action navigates. After that, the
                                    // state is cleared whether or not it navigated, so the dialog
                                    // never stays open over the next screen.
                                    navigate(
                                        ProfileFragmentDirections.actionProfileFragmentToMarkAttendanceFragment(
                                            isCheckIn = false
                                        )
                                    )
                                }
                                dialogMessage.value = null
                            },
                            onDismiss = {
                                dialogMessage.value = null
                            },
                            dialogProperties = it.dialogProperties
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from any screen opened above, so the attendance
        // and checkout flags the scan check reads are refreshed each time the menu comes back into
        // view.
        viewModel.loadDataRegularly()
    }
}
