/*
 * Hosts the home screen as a Compose view inside a fragment and turns the screen's string-keyed
 * actions into navigation or view-model calls. On creation it starts a location callback that
 * stores travel points, registers a receiver for location-provider changes and starts the view
 * model's loading work. On every start it runs a permission chain: foreground location, then
 * background location on Android Q and later, then a battery-optimization prompt and a
 * high-accuracy check, and finally it starts the foreground location service. HomeVM holds the
 * state the screen and this fragment share, such as the selected tab, the delivery-allowed flag
 * and the GPS banner flag. onResume resyncs data, and onDestroy stops the worker and unregisters
 * the receiver.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

import com.talbebex.cdlogger.main.CDLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.LocationTravel
import deliveryapp.talbebex.`in`.deliveryapp.db.location_travel.LocationTravelViewModel
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchIO
import deliveryapp.talbebex.`in`.deliveryapp.location.DeliveryLocationService
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.components.HomeScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.RefreshType
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.viewmodel.OtpVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLocationPermissionsNotGrantedList
import deliveryapp.talbebex.`in`.deliveryapp.utils.isPermissionGranted
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.toBooleanOrNull
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast

import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject

class HomeFragment : BaseFragment() {

    /**
     * Injected lazily through Koin and passed to HomeScreen, so the screen and this fragment read
     * and write the same state object.
     */
    val viewModel: HomeVM by inject()
    private val ndViewModel: NdVM by inject()
    private val optVM: OtpVM by inject()
    /**
     * In this class it only receives the travel points recorded by the location callback set up in
     * onCreate.
     */
    internal val locationTravelViewModel: LocationTravelViewModel by inject()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Launching it later from handleLocationService is then
     * allowed.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->
        val deniedPermissions = permissionsMap.entries
            .filter { it.value.not() }
            .associate { it.key to it.value }

        // The chain continues only when every requested permission came back granted. For example,
        // a result of {A: true, B: false} leaves one denied entry, so the dialog flag is set and
        // the service is not started.
        if (deniedPermissions.isEmpty()) {
            checkBackgroundLocationAccessPermissionGranted()
        } else {
            viewModel.showLocationPermissionNotGrantedDialogState = true
        }
    }

    /**
     * Launched only on Android Q and later, from checkBackgroundLocationAccessPermissionGranted,
     * after all foreground location permissions are held.
     */
    private val backgroundLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // On denial only the view-model dialog flag is set. The tracking service starts only
            // on the granted branch.
            viewModel.showBackgroundLocationAccessDialog = true
        } else {
            startLocationTrackingService()
        }
    }

    /**
     * Opens the system exemption request only when the app is not already exempt. Once exempt, the
     * repeated onStart passes skip it. The request targets this app through a package: URI built
     * from the activity's package name.
     */
    private fun requestIgnoreBatteryOptimizations() {
        val intent = Intent()
        val packageName = this.requireActivity().packageName
        val pm = this.requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager

        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    /**
     * Entry point of the permission chain, called from every onStart. An empty list means nothing
     * is missing, so the prompt is skipped and the chain goes straight to the background check.
     */
    private fun handleLocationService() {
        val notGrantedPermissions = getLocationPermissionsNotGrantedList(requireContext())
        if (notGrantedPermissions.isEmpty()) {
            checkBackgroundLocationAccessPermissionGranted()
        } else {
            locationPermissionLauncher.launch(notGrantedPermissions)
        }
    }

    /**
     * ACCESS_BACKGROUND_LOCATION exists from API 29 (Q). Below that level the foreground grant is
     * enough and the service starts directly.
     */
    private fun checkBackgroundLocationAccessPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isPermissionGranted(requireContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                startLocationTrackingService()
            } else {
                backgroundLocationPermissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        } else {
            startLocationTrackingService()
        }
    }

    /**
     * Returns false only when the location mode can be read and is not
     * LOCATION_MODE_HIGH_ACCURACY. In that case it also shows a non-cancelable dialog whose OK
     * opens the location source settings. If reading the setting throws, the error is logged and
     * reported, and the method still returns true, so the service start goes ahead.
     */
    private fun checkPreciseLocationPermissionGranted(): Boolean {
        var isLocationAccuracyGranted = true
        try {
            val locationMode =
                Settings.Secure.getInt(requireActivity().contentResolver, Settings.Secure.LOCATION_MODE)
            if (locationMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                CDLogger.logEvent("High Accuracy Permission", "Permission not granted")
                AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                    .setTitle(getString(R.string.enable_location_accuracy))
                    .setMessage(getString(R.string.please_enable_google_location_accuracy_service))
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setCancelable(false)
                    .show()

                isLocationAccuracyGranted = false
            }
        } catch (e:Exception) {
            CDLogger.logEvent("High Accuracy Permission", "error :- ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return isLocationAccuracyGranted
    }

    /**
     * Order of steps: the battery-exemption prompt, then the accuracy check, then the foreground
     * service start with the extra action=regular. When accuracy is not high, the service is not
     * started now; the next onStart tries again. Any exception is logged and reported, not
     * rethrown.
     */
    private fun startLocationTrackingService() {
        try {
            requestIgnoreBatteryOptimizations()
            if (checkPreciseLocationPermissionGranted()) {
                // The service intent is built and started with the application context rather than
                // the activity.
                val context = requireActivity().applicationContext
                val serviceIntent = Intent(context, DeliveryLocationService::class.java)
                serviceIntent.putExtra("action", "regular")
                ContextCompat.startForegroundService(context, serviceIntent)
            }
        } catch (e: Exception) {
            CDLogger.logEvent("Error starting location service", e.localizedMessage ?: "Some unknown error occurred")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Last GPS state seen by the receiver. It is null until the first broadcast, so the first
     * event always logs and updates the banner.
     */
    private var lastGPSBroadCastReceiverEvent: Boolean? = null
    private val gpsBroadCastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context != null && intent?.action != null) {
                intent.action?.let {
                    // Only PROVIDERS_CHANGED actions go further. The receiver then asks the
                    // location tracker for the current GPS state instead of reading the intent's
                    // extras.
                    if ("android.location.PROVIDERS_CHANGED".toRegex().matches(it)) {
                        val isGPSEnabled = DeliveryApplication.appInstance.locationTracker.isGpsEnabled()
                        // PROVIDERS_CHANGED also fires for changes to other providers. For
                        // example, if GPS is still enabled (true) and the last value was true, the
                        // event is skipped. Only a real flip, or the first event, is logged and
                        // applied.
                        if (lastGPSBroadCastReceiverEvent == null || lastGPSBroadCastReceiverEvent != isGPSEnabled) {
                            CDLogger.logEvent("GPS Status Changed on regular delivery",
                                mutableMapOf("current_status" to (if (isGPSEnabled) { "enabled" } else { "disabled" })))
                            // The enable-GPS section is shown exactly when GPS is off.
                            viewModel.showEnableGPSSectionState.value = !isGPSEnabled
                            lastGPSBroadCastReceiverEvent = isGPSEnabled
                        }
                    }
                }
            }
        }
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, so it lives with
     * the fragment's view rather than with the fragment instance.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Evaluated during composition, so it reruns whenever checkForAppUpdate changes.
                // onResume resets the flag to false.
                if (viewModel.checkForAppUpdate.value) {
                    checkForAppUpdate()
                }
                // Kept in composition memory rather than in the view model, so a recreated view
                // starts with the dialog hidden.
                var showDeliveryNotAllowedDialogState by remember {
                    mutableStateOf(false)
                }
                // HomeScreen reports each user action as a string plus an optional model. Each
                // branch below handles one string. Strings with no branch, and "referral", have no
                // effect.
                HomeScreen(localStorage, viewModel) { action, model ->
                    when (action) {
                        "listCard" -> {
                            // Documents gate: while delivery is not allowed, tapping a card shows
                            // the dialog instead of opening it.
                            if (!viewModel.isDeliveryAllowed.value) {
                                showDeliveryNotAllowedDialogState = true
                                return@HomeScreen
                            }

                            // A missing model or run counts as 0, so it never blocks. Example: a
                            // card with run 3 while currentRun is 2 shows a toast naming round 2
                            // and stops. A card with run 2 or lower passes.
                            if ((model?.delivery?.run ?: 0) > viewModel.currentRun.intValue) {
                                showToast(this.context,
                                    this.context.getString(R.string.please_complete_round_first) + "- " + viewModel.currentRun.intValue + " " + this.context.getString(
                                        R.string.first
                                    ) + this.context.getString(R.string.and_verify_return))
                                return@HomeScreen
                            }
                            if (model != null) {
                                // The remark is marked as played before navigating.
                                // checkCompliance then chooses between the compliance screen and
                                // the detail screen for the same model.
                                viewModel.setRemarkPlayed()
                                if (viewModel.checkCompliance()) {
                                    navigate(
                                        HomeFragmentDirections.actionHomeFragmentToDeliveryComplianceFragment(
                                            model
                                        )
                                    )
                                } else {
                                    navigate(
                                        HomeFragmentDirections.actionHomeFragmentToDeliveryDetailFragment(
                                            model
                                        )
                                    )
                                }
                            } else {
                                Log.d("deliveryResponse", "null")
                            }
                        }

                        "Profile" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToProfileFragment(null))
                        }

                        "Document Upload" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToDocumentsFragment())
                        }

                        "complaints" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToPenaltyFragment())
                        }
                        "OrderReview" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToOrderReviewFragment())
                        }
                        "PenaltyClick" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToPenaltyFragment())
                        }

                        "payments" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToPaymentFragment())
                        }
                        "performance_insights" , "PerformanceClick" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToPerformanceFragment())
                        }
                        "Delivered_Done" -> {
                            // This branch and the other ND-screen branches need a model and ignore
                            // the action without one. They differ only in the two booleans:
                            // Delivered_Done passes false,false; NotDelivered passes false,true;
                            // complaint_details sets the first flag when the model has any
                            // complaints.
                            if (model == null) return@HomeScreen
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToNDFragment(
                                    false,
                                    false,
                                    model
                                )
                            )
                        }

                        "complaint_details" -> {
                            if (model == null) return@HomeScreen
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToNDFragment(
                                    !model.complaints.isNullOrEmpty(),
                                    false,
                                    model
                                )
                            )
                        }
                        "NotDelivered" -> {
                            if (model == null) return@HomeScreen
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToNDFragment(
                                    false,
                                    true,
                                    model
                                )
                            )
                        }

                        "Cash" -> {
                            // The pushed flag is read synchronously with runBlocking, so the click
                            // handler waits for the DataStore read. The checks run in order:
                            // pushed first, then the delivery-allowed gate, and only then
                            // navigation.
                            if (runBlocking { DataStoreHelper.isRootPushed(viewModel.preference) }) {
                                Utils.dialogOk(
                                    this.context,
                                    this.context.getString(R.string.ok),
                                    this.context.getString(R.string.no_changes_allowed),
                                    this.context.getString(R.string.root_has_already_been_pushed)
                                )
                            } else if (!viewModel.isDeliveryAllowed.value) {
                                showDeliveryNotAllowedDialogState = true
                            } else {
                                val navController = findNavController()
                                // An action defined on homeFragment can't be resolved from another
                                // destination. If a second tap arrives after the first navigation,
                                // the current destination is no longer home and the tap is ignored
                                // here.
                                if (navController.currentDestination == navController.graph.findNode(
                                        R.id.homeFragment
                                    )
                                ) {
                                    // A missing cash model, customer id or amount is sent as an
                                    // empty string rather than blocking navigation.
                                    val cashAction =
                                        HomeFragmentDirections.actionHomeFragmentToCashActionFragment(
                                            viewModel.currentSelectedCashModel?.cashCustomer?.id
                                                ?: "",
                                            viewModel.currentSelectedCashModel?.user?.amount ?: ""
                                        )
                                    navController.navigate(cashAction)
                                }
                            }
                        }

                        "AllDoneListCard" -> {
                            if (model == null) return@HomeScreen
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToNDFragment(
                                    model.complaints.orEmpty().any { it.dbRemark.isNullOrEmpty() },
                                    viewModel.isND,
                                    model
                                )
                            )
                        }

                        "CashDone" -> {
                            // Returns early without a selected cash model; the non-null assertion
                            // below relies on this check.
                            if (viewModel.currentSelectedCashModel == null) return@HomeScreen
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToCashDetailsFragment(
                                    viewModel.currentSelectedCashModel!!
                                )
                            )
                        }

                        "CallMeNow" -> {
                            Log.d("callIssue", "call")
                            // model?.delivery?.id.toString() gives the text "null" when the model
                            // or id is missing. The customer fields fall back to empty strings
                            // through orEmpty.
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToCallStatusFragment(
                                    CallType.REGULAR_DELIVERY,
                                    ScreenType.PENDING_LIST,
                                    model?.delivery?.id.toString(),
                                    model?.customer?.id?.toString().orEmpty(),
                                    model?.customer?.phone.orEmpty(),
                                    "Connect to customer",
                                    "",
                                    model?.customer?.name.orEmpty(),
                                    model?.customer?.address.orEmpty(),
                                    model?.customer?.area.orEmpty(),
                                )
                            )
                        }

                        "call_cash" -> {
                            // Each value uses toString() on a nullable chain, so any missing piece
                            // of the selected cash model arrives as the text "null".
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToCallStatusFragment(
                                    CallType.CASH_COLLECTION,
                                    ScreenType.PENDING_LIST,
                                    viewModel.currentSelectedCashModel?.user?.id.toString(),
                                    viewModel.currentSelectedCashModel?.cashCustomer?.id.toString(),
                                    viewModel.currentSelectedCashModel?.cashCustomer?.phone.toString(),
                                    "Connect to customer",
                                    "",
                                    viewModel.currentSelectedCashModel?.cashCustomer?.name.toString(),
                                    viewModel.currentSelectedCashModel?.cashCustomer?.address.toString(),
                                    viewModel.currentSelectedCashModel?.cashCustomer?.area.toString(),
                                )
                            )
                        }

                        "Refresh" -> {
                            // On the Cash tab only cash is resynced. On any other tab the worker
                            // is stopped before it is started again with this view model, and the
                            // deliveries are reloaded as a manual refresh.
                            if (viewModel.itemClick.value == "Cash") {
                                viewModel.syncCash(refreshType = RefreshType.MANUAL)
                            } else {
                                DeliveryApplication.appInstance.stopWorker()
                                DeliveryApplication.appInstance.startWorker(viewModel)
                                viewModel.getAllDeliveries(refreshType = RefreshType.MANUAL)
                            }
                        }

                        "Search" -> {
                            // The current tab value is passed as the search argument; the cast
                            // fails if itemClick holds something other than a String.
                            val action = HomeFragmentDirections.actionHomeFragmentToSearchFragment(
                                viewModel.itemClick.value as String
                            )
                            this@HomeFragment.navigate(action)
                        }

                        "referral" -> {
                        }

                        "los_orders" -> {
                            navigate(HomeFragmentDirections.actionHomeFragmentToLosFragment())
                        }
                        "resolve_complaint" -> {
                            if (model == null) return@HomeScreen
                            navigate(HomeFragmentDirections.actionHomeFragmentToResolveComplaintFragment(model))
                        }
                    }
                }
                // Only the negative OK button is given text. Dismissing flips the flag back to
                // false, and onOk does nothing.
                if (showDeliveryNotAllowedDialogState) {
                    AlertDialog(
                        message = stringResource(R.string.you_are_not_allowed_to_perform_this_operation_as_your_documents_are_not_uploaded_verified_yet),
                        negativeButtonText = this.context.getString(R.string.ok),
                        positiveButtonText = "",
                        onOk = {
                        },
                        onDismiss = {
                            showDeliveryNotAllowedDialogState = !showDeliveryNotAllowedDialogState
                        },
                    )
                }
            }
        }
    }

    /**
     * Runs the permission chain on every start, so returning from the settings screens opened by
     * this chain checks it again.
     */
    override fun onStart() {
        super.onStart()
        handleLocationService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every location update launches an IO coroutine. It stores a timestamped point only when
        // a green delivery has started and the location is non-null; other updates are dropped.
        DeliveryApplication.appInstance.locationTracker.startLocationTracking {
            locationTravelViewModel.launchIO {
                if (DataStoreHelper.isGreenDeliveryStart(WebSocketService.preference) && it != null) {
                    val locationTravel = LocationTravel(
                        timeStamp = Utils.getTimeStamp(),
                        latitude = it.latitude.toString(),
                        longitude = it.longitude.toString()
                    )
                    locationTravelViewModel.addLocationTravel(locationTravel)
                }
            }
        }

        // Registered in onCreate with requireContext and unregistered in onDestroy, so the
        // receiver stays active while the fragment is paused or stopped.
        requireContext().registerReceiver(gpsBroadCastReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED"))

        // The open_complaint extra is read here for the initial load. A missing extra or a null
        // parse result counts as false.
        val isLiveComplaint = activity?.intent?.getStringExtra("open_complaint")?.toBooleanOrNull() ?: false
        viewModel.initData()
        viewModel.showDailyDbPerformance()
        viewModel.setDBWakeupAlarm()
        viewModel.checkDeviceTime()
        viewModel.getRouteStartTime()
        viewModel.getDeliveryBoyPhoto()

        if (isLiveComplaint) {
            viewModel.getLiveDeliveryComplaints(true)
        }
        // Every creation resets the selected tab to "Pending" at index 0 before the later intent
        // handling, which may redirect to live complaints.
        viewModel.itemClick.value = "Pending"
        viewModel.selectedItem.intValue = 0
        viewModel.syncProducts()
        ndViewModel.screentype.value = "regular"
        ndViewModel.getIssues()
        // Reads the activity's intent, so the same extras are acted on again whenever this
        // fragment is created anew.
        handleIntent(requireActivity().intent)
    }

    /**
     * Opens the message screen when either the intent action or the click_action extra equals
     * "MessageActivity". toString() on a missing extra gives "null", which does not match. The
     * complaint and LOS checks run afterward in every case.
     */
    private fun handleIntent(intent: Intent) {
        if ((intent.action != null && intent.action.toString() == "MessageActivity") || (intent.extras != null && intent.extras?.getString(
                "click_action"
            ).toString() == "MessageActivity")
        ) {
            navigate(HomeFragmentDirections.actionHomeFragmentToMessageFragment(false))
        }
        handleWhetherOpenLiveComplaintScreen()
        handleWhetherOpenLOSScreen()
    }

    /**
     * Navigates to the LOS screen only when open_los_screen is present and parses to true. A
     * missing or unparseable value does nothing.
     */
    private fun handleWhetherOpenLOSScreen() {
        this.activity?.let { activity ->
            activity.intent?.getStringExtra("open_los_screen")?.let { openLOSScreen ->
                openLOSScreen.toBooleanOrNull()?.let {
                    if (it) {
                        navigate(HomeFragmentDirections.actionHomeFragmentToLosFragment())
                    }
                }
            }
        }
    }

    /**
     * When open_complaint parses to true, the view model is told to redirect to live complaints
     * and the scroll flag is set for the screen.
     */
    private fun handleWhetherOpenLiveComplaintScreen() {
        this.activity?.let { activity ->
            activity.intent?.getStringExtra("open_complaint")?.let { openComplaint ->
                openComplaint.toBooleanOrNull()?.let {
                    if (it) {
                        viewModel.redirectToLiveComplaints()
                        viewModel.scrollToLiveComplaints.value = true
                    }
                }
            }
        }
    }

    /**
     * The update flag is reset before the data syncs. The GPS banner is set from the current state
     * here, so it is correct even before any provider broadcast arrives. This does not update
     * lastGPSBroadCastReceiverEvent.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkForAppUpdate.value = false
        viewModel.autoSyncSelectedTabData()
        viewModel.shouldNavigateToLiveComplaints()
        viewModel.syncLiveComplaints()
        viewModel.showEnableGPSSectionState.value = !DeliveryApplication.appInstance.locationTracker.isGpsEnabled()
    }

    /**
     * Pairs with onCreate. It stops the worker that Refresh may have restarted and unregisters the
     * receiver registered there.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeliveryApplication.appInstance.stopWorker()
        requireContext().unregisterReceiver(gpsBroadCastReceiver)
    }
}
