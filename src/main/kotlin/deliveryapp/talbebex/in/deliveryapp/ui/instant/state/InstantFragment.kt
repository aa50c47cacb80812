/*
 * Hosts the instant-delivery home screen: a Compose view whose string-tagged button and item
 * events are forwarded to InstantVM or turned into navigation through the generated directions. On
 * creation it sets up a notification channel, checks the stored login date for auto-logout,
 * registers a receiver for GPS provider changes, and handles intent extras that open the message
 * or LOS screens. Each time the fragment starts, it walks a permission chain: foreground location,
 * then background location, then battery optimisation and high-accuracy mode, and only then starts
 * the foreground location service. When the view is created it makes API calls that depend on
 * stored flags, connects the web socket with this fragment as callback, and loads the list; socket
 * refresh callbacks reload it with force.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.state

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.talbebex.cdlogger.main.CDLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantModel
import deliveryapp.talbebex.`in`.deliveryapp.location.DeliveryLocationService
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model.AddOrder
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.screen.InstantDeliveryScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantSharedViewModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.instant.viewmodels.InstantVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.CDAppTheme
import deliveryapp.talbebex.`in`.deliveryapp.utils.ASSIGNED_ORDERS
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.WebSocketService
import deliveryapp.talbebex.`in`.deliveryapp.utils.getLocationPermissionsNotGrantedList
import deliveryapp.talbebex.`in`.deliveryapp.utils.isPermissionGranted
import deliveryapp.talbebex.`in`.deliveryapp.utils.logDataToFirebaseCrash
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.toBooleanOrNull

import com.cd.utility.localstorage.PreferenceDataStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements the socket callback so WebSocketService can ask it to reload the list. The context
 * handed to viewModel in onCreate is cleared again in onDestroy.
 */
class InstantFragment : BaseFragment(), WebSocketService.SocketStatusCallback {
    /**
     * Last GPS state the receiver acted on. It is null until the first broadcast, so the first
     * event always updates the view model; later ones only do so when the state flips, so an
     * enabled event after enabled is ignored.
     */
    private var lastGPSBroadCastReceiverEvent: Boolean? = null

    // BroadcastReceiver to handle GPS state changes
    private val gpsBroadCastReceiver = object : BroadcastReceiver() {
        // Ignores a null context or action and any action other than a provider change. The GPS
        // state comes from the application's location tracker, not from the intent extras.
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (context != null && action != null) {
                if (action.matches("android.location.PROVIDERS_CHANGED".toRegex())) {
                    val isEnabled = DeliveryApplication.appInstance.locationTracker.isGpsEnabled()
                    if (lastGPSBroadCastReceiverEvent == null || lastGPSBroadCastReceiverEvent != isEnabled) {
                        CDLogger.logEvent(
                            "GPS Status Changed",
                            mutableMapOf("current_status" to if (isEnabled) "enabled" else "disabled")
                        )
                        // The enable-GPS section is shown while GPS is off, so the flag is the
                        // inverse of the state.
                        viewModel.showEnableGPSSectionState.value = !isEnabled
                        lastGPSBroadCastReceiverEvent = isEnabled
                    }
                }
            }
        }
    }

    /**
     * Resolved lazily through Koin on first use. sharedViewModel, by contrast, is scoped to the
     * host activity and shared with the other fragments in it.
     */
    val viewModel: InstantVM by inject()
    private val ndVM: NdVM by inject()
    val sharedViewModel: InstantSharedViewModel by activityViewModel()
    /**
     * Assigned in onCreate; the listCard handler reads it to decide whether scanning is required.
     */
    lateinit var preferences: PreferenceDataStore

    // ActivityResultLauncher to request location permissions
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap: Map<String, Boolean> ->
        val deniedList = permissionsMap.filter { !it.value }
        // If every requested permission was granted, the chain moves on to the background-location
        // step. Any denial only raises the dialog flag for the screen to show and does not retry.
        if (deniedList.isEmpty()) {
            checkBackgroundLocationAccessPermissionGranted()
        } else {
            viewModel.showLocationPermissionNotGrantedDialogState = true
        }
    }

    // ActivityResultLauncher to request background location permission
    private val backgroundLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { success ->
        if (!success) {
            // A refused background permission only sets the dialog flag, so the service is not
            // started.
            viewModel.showBackgroundLocationAccessDialog = true
        } else {
            startLocationTrackingService()
        }
    }

    /**
     * Order matters here: the view model gets a context before anything can call into it. The
     * receiver is registered here and unregistered in onDestroy, so both follow the fragment's
     * lifetime rather than the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.context = requireContext()

        // Resolved eagerly so the lateinit field is set before any view event can read it.
        preferences = get<PreferenceDataStore>()

        // Check if GPS is enabled and log the status
        val status = DeliveryApplication.appInstance.locationTracker.isGpsEnabled()
        CDLogger.logEvent("Initial GPS Status", if (status) "enabled" else "disabled")

        // Runs on every onCreate. On O and later, re-creating an existing channel id does not
        // reset the sound or vibration the channel already has.
        createNotificationChannel()
        setLoginDate()

        // Register the GPS state change BroadcastReceiver
        requireContext().registerReceiver(
            gpsBroadCastReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )

        // Reads the activity's launching intent, so extras still left on it are acted on whenever
        // this fragment is created.
        handleIntent(requireActivity().intent)
    }

    /**
     * The extra is a string parsed to Boolean; a missing or unparseable value counts as false. The
     * extra is removed after navigating, so a recreated fragment does not open the LOS screen
     * again.
     */
    private fun handleWhetherOpenLOSScreen() {
        val shouldOpenLOSScreen =
            activity?.intent?.getStringExtra("open_los_screen")?.toBooleanOrNull() ?: false
        if (shouldOpenLOSScreen) {
            navigate(InstantFragmentDirections.actionInstantFragmentToLosFragment())
            activity?.intent?.removeExtra("open_los_screen")
        }
    }

    private fun handleIntent(intent: Intent) {
        // A message intent navigates to the message screen, and the LOS check still runs
        // afterwards.
        if (FunctionHelper.isMessageIntent(intent)) {
            navigate(InstantFragmentDirections.actionInstantFragmentToMessageFragment(true))
        }

        handleWhetherOpenLOSScreen()
    }

    /**
     * Compares the stored login date with today's date in server format, inside lifecycleScope, so
     * the outcome arrives after onCreate returns.
     */
    private fun setLoginDate() {
        lifecycleScope.launch {
            val currentServerDate = Utils.getServerFormatCurrentDate()
            val loginDate = DataStoreHelper.getLoginDate(WebSocketService.preference)
            when {
                // An empty stored date is treated as the first open: the app checks for an update
                // and records today's date, with no logout check.
                loginDate.isEmpty() -> {
                    checkForAppUpdate()
                    DataStoreHelper.setLoginDate(WebSocketService.preference, currentServerDate)
                }
                // The stored date is from another day, for example yesterday: logout depends only
                // on the auto-logout flag.
                loginDate != currentServerDate -> {
                    if (DataStoreHelper.shouldAutoLogout(WebSocketService.preference)) {
                        DeliveryApplication.appInstance.logout(
                            calledFromInstantScreen = true
                        )
                    }
                }
                else -> {
                    val loginTime = DataStoreHelper.getLoginTime(WebSocketService.preference)
                    // Same day: the method returns without logging out unless the stored login
                    // time satisfies isLoginBeforeOneThirty, and then the auto-logout flag
                    // decides.
                    if (!Utils.isLoginBeforeOneThirty(loginTime)) return@launch
                    if (DataStoreHelper.shouldAutoLogout(WebSocketService.preference)) {
                        DeliveryApplication.appInstance.logout(
                            calledFromInstantScreen = true
                        )
                    }
                }
            }
        }
    }

    // Request to ignore battery optimizations
    private fun requestIgnoreBatteryOptimizations() {
        val intent = Intent()
        val packageName = requireActivity().packageName
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        // Opens the system prompt only when the app is not already exempt, so the repeated calls
        // from onStart stop prompting once the exemption is granted.
        if (!pm.isIgnoringBatteryOptimizations(packageName)) {
            intent.action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The request action requires the app's package as a package: URI.
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    // Handle the location service based on permissions
    private fun handleLocationService() {
        // Gets the location permissions still missing; an empty list skips the system prompt
        // entirely.
        val permissions = getLocationPermissionsNotGrantedList(requireContext())
        if (permissions.isEmpty()) {
            checkBackgroundLocationAccessPermissionGranted()
        } else {
            // The result arrives in locationPermissionLauncher's callback, which continues the
            // chain.
            locationPermissionLauncher.launch(permissions)
        }
    }

    // Check for background location access permission and request it if necessary
    private fun checkBackgroundLocationAccessPermissionGranted() {
        // Background location is a separate runtime permission from Android 10 (Q). Below that
        // version the foreground grant is enough, so the service starts directly.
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

    // Check if the precise location permission is granted
    private fun checkPreciseLocationPermissionGranted(): Boolean {
        // Despite its name, this reads the system location-mode setting, not a runtime permission.
        // It returns false only when the mode can be read and is not high accuracy; in that case
        // it also shows a non-cancelable dialog that sends the user to location settings.
        try {
            // getInt without a default throws when the setting is absent; the catch below handles
            // that.
            val preciseLocation = Settings.Secure.getInt(
                requireActivity().contentResolver,
                Settings.Secure.LOCATION_MODE
            )

            if (preciseLocation != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                CDLogger.logEvent("High Accuracy Permission", "Permission not granted")
                // High accuracy location is disabled, ask user to enable it
                androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                    .setTitle(getString(R.string.enable_location_accuracy))
                    .setMessage(getString(R.string.please_enable_google_location_accuracy_service))
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        // Open location settings
                        startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setCancelable(false)
                    .show()
                return false
            }

            return true
        } catch (e: Exception) {
            CDLogger.logEvent("High Accuracy Permission", "error :- ${e.stackTraceToString()}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return true
    }

    // Start the location tracking service
    private fun startLocationTrackingService() {
        // Reached from both launcher callbacks and from the background check. The battery prompt
        // is launched first but does not wait. The service starts only when high accuracy is on;
        // after the user changes the setting and returns, onStart runs the chain again.
        try {
            requestIgnoreBatteryOptimizations()
            if (!checkPreciseLocationPermissionGranted()) return
            // The application context ties the start to the app rather than the activity. The
            // intent carries the action extra set to "instant".
            requireActivity().applicationContext
                .let {
                    val serviceIntent = Intent(it, DeliveryLocationService::class.java)
                    serviceIntent.putExtra("action", "instant")
                    // On O and later this calls startForegroundService, which obliges the service
                    // to call startForeground promptly; on older versions it is a plain
                    // startService.
                    ContextCompat.startForegroundService(it, serviceIntent)
                }

        } catch (ex: Exception) {
            // localizedMessage can be null, so a fixed text stands in for the log entry.
            val error = ex.localizedMessage ?: "Some unknown error occurred"
            CDLogger.logEvent("Error starting location service", error)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Runs the whole permission chain each time the fragment becomes visible, so grants or setting
     * changes made outside the app are picked up on return.
     */
    override fun onStart() {
        super.onStart()
        handleLocationService()
    }

    /**
     * Requires the host activity to be MainActivity, because the cast that sets the
     * picture-in-picture flag throws for any other host.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).enterPipMode = true


        // If the callback result is true, the user is sent to login; null or false keeps them
        // here.
        viewModel.getToken {
            if (it == true) {
                navigate(InstantFragmentDirections.actionInstantFragmentToLoginFragment())
            }
        }

        viewModel.setUpInitialData()

        // Check if GPS is enabled on resume
        val status = DeliveryApplication.appInstance.locationTracker.isGpsEnabled()
        // Sets the section from the live state without updating lastGPSBroadCastReceiverEvent, so
        // the receiver's next event is still compared against the last broadcast value.
        viewModel.showEnableGPSSectionState.value = !status
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view, not the fragment.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CDAppTheme {
                    // Two tag-based callbacks are wired here: onButtonClick carries only a tag for
                    // screen-level actions, while onChange carries a tag plus the list item it
                    // came from. Tags that match no branch fall through the when and do nothing.
                    InstantDeliveryScreen(
                        viewModel,
                        sharedViewModel,
                        onButtonClick = { tag ->
                            when (tag) {

                                "Profile" -> {
                                    // Only orders whose status is in ASSIGNED_ORDERS are passed to
                                    // the profile screen, as an array argument.
                                    val list = viewModel.assignedStateList.filter {
                                        it.instant?.status in ASSIGNED_ORDERS
                                    }
                                    // Responses are cleared before navigating; the call, listCard
                                    // and not-delivered paths do the same.
                                    viewModel.resetAllResponses()
                                    navigate(
                                        InstantFragmentDirections.actionInstantFragmentToProfileFragment(
                                            list.toTypedArray()
                                        )
                                    )
                                }
                                "Refresh" -> viewModel.getInstant(requireContext(),true)

                                "complaints" -> {
                                    navigate(InstantFragmentDirections.actionInstantFragmentToPenaltyFragment())
                                }

                                "payments" -> {
                                    navigate(InstantFragmentDirections.actionInstantFragmentToPaymentFragment())

                                }
                                "AttendanceClick" -> {
                                    navigate(
                                        InstantFragmentDirections.actionInstantFragmentToMarkAttendanceFragment(
                                            true
                                        )
                                    )

                                }

                                "referral" -> {}

                                "performance_insights" -> {
                                    navigate(InstantFragmentDirections.actionInstantFragmentToPerformanceFragment())
                                }

                                "los_orders" -> {
                                    navigate(InstantFragmentDirections.actionInstantFragmentToLosFragment())
                                }
                            }
                        },
                        onChange = { tag, item ->
                            when (tag) {
                                "delete" -> {
                                    // Deletes only when the item has an order id; otherwise
                                    // nothing happens.
                                    item.instant?.orderId?.let {
                                        viewModel.deleteInstant(it)
                                    }
                                }

                                "Undo" -> {
                                    // The travel-location update is issued before the undo for the
                                    // same item.
                                    viewModel.updateTravelLocation(item)
                                    viewModel.undoSaleOrder(item)
                                }

                                "call" -> {
                                    viewModel.resetAllResponses()
                                    // Null customer fields become empty strings through the
                                    // templates, while a null trackingInfoId becomes the text
                                    // "null" through toString.
                                    navigate(
                                        InstantFragmentDirections.actionInstantFragmentToCallStatusFragment(
                                            CallType.INSTANT_DELIVERY,
                                            ScreenType.PENDING_LIST,
                                            item.instant?.trackingInfoId.toString(),
                                            "${item.customer?.customerId ?: ""}",
                                            "${item.customer?.phone ?: ""}",
                                            "",
                                            "",
                                            "${item.customer?.name ?: ""}",
                                            "${item.customer?.address ?: ""}",
                                            ""
                                        )
                                    )
                                }

                                "OpenMap" -> {
                                    // Builds a directions URI from the customer's latitude and
                                    // longitude; a null coordinate is inserted as the text "null".
                                    val gmmIntentUri =
                                        "https://www.google.com/maps/dir/?api=1&destination=${item.instant?.customerLocationLat},${item.instant?.customerLocationLon}".toUri()
                                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                                    // Pinned to the Google Maps app package. If that app is not
                                    // installed, resolveActivity returns null and the tap does
                                    // nothing.
                                    mapIntent.setPackage("com.google.android.apps.maps")

                                    if (mapIntent.resolveActivity(context.packageManager) != null) {
                                        context.startActivity(mapIntent)
                                    }
                                }

                                "CustomerReason" -> {
                                    // Both reason tags go through handleNotDeliveredOrders, with
                                    // the tag itself passed as the reason.
                                    handleNotDeliveredOrders(item, "CustomerReason")

                                }

                                "OurSideReason" -> {
                                    handleNotDeliveredOrders(item, "OurSideReason")
                                }

                                "listCard" -> {
                                    // The meaning of a tap depends on the selected bottom tab:
                                    // indexes 0 and 1 are handled, and any other index ignores it.
                                    when (viewModel.selectedBottomMenuItemIndexState.intValue) {
                                        0 -> {
                                            // Blocks the click handler until the stored
                                            // scan-required flag has been read from DataStore.
                                            val isScanReq = runBlocking {
                                                DataStoreHelper.getIsInstantScanRequired(
                                                    preferences
                                                )
                                            }
                                            // Stored before branching so that
                                            // ShowConfirmationDialog knows which item to mark.
                                            viewModel.selectedInstantModel = item
                                            if (isScanReq) {
                                                // Scan mode sends every assigned order whose status
                                                // is 4 or 5 and that has packed products, not just
                                                // the tapped item. For example, a status-4 order
                                                // without packed products is left out. Every entry
                                                // must have a non-null instant here, or the filter
                                                // throws.
                                                val filteredItem =
                                                    viewModel.assignedStateList.filter {
                                                        it.instant!!.status in 4..5 && (!it.instantPackedProducts.isNullOrEmpty())
                                                    }
                                                        .toTypedArray()
                                                viewModel.resetAllResponses()

                                                if (filteredItem.isNotEmpty()) {
                                                    navigate(
                                                        InstantFragmentDirections.actionInstantFragmentToInstantScanProductFragment(
                                                            "Scan Products",
                                                            "Assigned",
                                                            filteredItem
                                                        )
                                                    )
                                                } else {
                                                    Toast.makeText(
                                                        requireContext(),
                                                        "No product to scan",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                // handle mark picked
                                                if (item.instant?.status!! > 3) {
                                                    // Without scanning, an item whose status is above 3
                                                    // opens the confirmation, and status 3 or lower does
                                                    // nothing. A null instant or status throws.
                                                    viewModel.showConfirmationDialog.value = true
                                                }
                                            }
                                        }

                                        // On tab 1 only the tapped item goes to the scan screen,
                                        // labelled Picked.
                                        1 -> {
                                            // picked
                                            viewModel.resetAllResponses()
                                            navigate(
                                                InstantFragmentDirections.actionInstantFragmentToInstantScanProductFragment(
                                                    "Scan Products",
                                                    "Picked",
                                                    arrayOf(item)
                                                )
                                            )

                                        }

                                    }
                                }
                            }
                        })
                    // Composed after the main screen so the dialog is drawn over it and recomposes
                    // whenever showConfirmationDialog changes.
                    ShowConfirmationDialog()
                }


            }

        }
    }

    /**
     * Converts the instant item into the form the mark-not-delivered screen accepts. It also
     * passes fixed "instant" and "NotDelivered" labels and an empty product array.
     */
    fun handleNotDeliveredOrders(instantModel: InstantModel, notDeliveredReason: String) {
        val convertedData = viewModel.converterData(instantModel)
        viewModel.resetAllResponses()
        navigate(
            InstantFragmentDirections.actionInstantFragmentToMarkNotDeliveredFragment(
                notDeliveredReason,
                convertedData,
                "instant",
                "NotDelivered",
                emptyList<DairyProduct>().toTypedArray()
            )
        )
    }

    /**
     * Reads showConfirmationDialog during composition: the listCard handler sets it true to show
     * the dialog, and either button sets it false to remove it. The Firebase log call runs on
     * every recomposition of this function.
     */
    @Composable
    fun ShowConfirmationDialog() {
        logDataToFirebaseCrash("ShowConfirmationDialog")
        if (viewModel.showConfirmationDialog.value) {
            AlertDialog(
                message = stringResource(id = R.string.do_you_want_to_mark_this_delivery_as_picked),
                positiveButtonText = stringResource(id = R.string.ok),
                negativeButtonText = stringResource(id = R.string.cancel),
                onOk = {
                    viewModel.showConfirmationDialog.value = false
                    viewModel.selectedInstantModel?.instant?.let {
                        // Marks the selected item using the last pickup location held in the
                        // activity-shared view model. Nothing happens if no item or no instant is
                        // selected.
                        viewModel.markValidateOrder(
                            viewModel.selectedInstantModel!!,
                            sharedViewModel.lastCapturedPickUpLocation
                        )
                    }
                },
                 onDismiss = {
                    viewModel.showConfirmationDialog.value = false
                },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("abc","Instant onViewCreated: ")

        lifecycleScope.launch {
            // This is a one-shot flag. When it is set, the profile and daily-issue APIs run and
            // the FCM token is sent if the network is up; then the flag is cleared, so later view
            // creations take the else branch.
            if (DataStoreHelper.getWhetherFetchAllInstantApi(WebSocketService.preference)) {
                viewModel.profileRapidApi()
                ndVM.screentype.value = "instant"
                ndVM.callInstantApiDailyIssue()
                if (Utils.isNetworkAvailable(requireContext())) {
                    viewModel.sendInstantFcmToServer()
                }
                DataStoreHelper.setWhetherFetchAllInstantApi(WebSocketService.preference, false)
            } else {
                val fcm = DataStoreHelper.getInstantFcmToken(WebSocketService.preference)
                // Otherwise the token is sent only when none is stored and the network is
                // available.
                if (fcm.isBlank() && Utils.isNetworkAvailable(requireContext())) {
                    viewModel.sendInstantFcmToServer()
                }
            }

            // Connects on every view creation with this fragment as the callback, off the main
            // thread as the connection is awaited, then loads the list without forcing.
            launch(Dispatchers.IO) { webSocketConnection() }
            // Runs on the lifecycleScope coroutine after the flag branch, while the socket
            // connects in parallel on IO.
            viewModel.getInstant(requireContext())
        }
    }

    private fun webSocketConnection() {
        // Registers this fragment as the status callback. The location update is issued only after
        // connectWebSocket returns.
        WebSocketService.connectWebSocket(requireContext(), this)
        WebSocketService.updateDeliveryBoyLocation()
    }

    // Create the notification channel for the app
    private fun createNotificationChannel() {
        // Points at the bundled raw sound through an android.resource URI built from the package
        // name and resource id.
        val soundUri =
            Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.turning_sound)

        // Channels exist only from O onwards; on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
            val name: CharSequence = "channel_name"
            val description = "channel_desc"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Notifications posted with the channel id "cdid" take the sound, lights and vibration
            // configured below.
            val channel = NotificationChannel("cdid", name, importance)
            channel.description = description
            channel.enableLights(true)
            channel.enableVibration(true)
            // Raises the importance after construction, so the value passed to the constructor is
            // replaced before the channel is registered.
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Sound and vibration are fixed when the channel is first created; later calls with
            // the same id cannot change them, only the user can.
            channel.setSound(soundUri, soundAttributes)
            channel.setVibrationPattern(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
            val notificationManager = checkNotNull(
                ContextCompat.getSystemService(
                    requireContext(),
                    NotificationManager::class.java
                )
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Socket callback whose parameters are not read: every call forces a full reload. The guard
     * drops calls that arrive while the fragment is not attached, where requireContext would
     * throw.
     */
    override fun onClickRefresh(
        addOrder: AddOrder?,
        cancelledOrderId: Long?,
        forceRefresh: Boolean
    ) {
        if (!isAdded || activity == null || isDetached) return

        viewModel.getInstant(requireContext(), true)
    }

    override fun onSocketConnect(isConnected: Boolean) {

    }

    /**
     * Clears the context given to the view model in onCreate and unregisters the receiver
     * registered there, closing both pairings.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.context = null
        requireContext().unregisterReceiver(gpsBroadCastReceiver)
    }

}
