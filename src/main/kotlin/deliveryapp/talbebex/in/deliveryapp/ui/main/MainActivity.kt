/*
 * Hosts the app's navigation graph and runs its activity-wide lifecycle work. On create it
 * prepares the QR detector, splash screen and OpenCV, clears alarm leftovers, stores a message
 * carried by the launch intent, and listens for a session clear that restarts the task. Back
 * presses pop the navigation stack. At the graph's root they try picture-in-picture before
 * finishing, and PiP changes push or pop the pipModeFragment destination. A flexible Play update
 * check runs on the first resume; its install listener is registered there and removed in
 * onDestroy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.main

import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import cd.qrscanner.scanner.QRCodeDetector

import com.cd.utility.localstorage.PreferenceDataStore
import com.talbebex.cdlogger.main.CDLogger
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LOCATION_MOCKED
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.utils.wakeup.AlarmService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import deliveryapp.talbebex.`in`.deliveryapp.base_new.BaseActivityViewModel
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataUiResponseStatus
import org.opencv.android.OpenCVLoader

import kotlin.time.Duration.Companion.seconds

class MainActivity : AppCompatActivity() {
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Guards checkForAppUpdates: repeatOnLifecycle(RESUMED) reruns its block on every resume, but
     * the manager is created and the listener registered only once per activity instance.
     */
    private var hasCheckedUpdate = false
    var isOpenCVLoaded = false
    /**
     * Nothing in this class reassigns it, so it stays FLEXIBLE and the listener branches in
     * checkForAppUpdates and onDestroy both run.
     */
    private var updateType = AppUpdateType.FLEXIBLE
    private val preferences: PreferenceDataStore by inject()
    internal val localRepo: LocalRepository by inject()
    private val baseActivityViewModel: BaseActivityViewModel by viewModel()

    /**
     * When false, enterPipMode() returns false at once, so a back press at the root finishes the
     * activity and leaving the app does nothing.
     */
    var enterPipMode = true

    private val backPressedListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val navController = navController
            // No previous entry means the root destination is showing; back then enters PiP, or
            // finishes if enterPipMode() returns false.
            if (navController.previousBackStackEntry == null) {
                if (enterPipMode().not())
                    finish()
            } else
                navController.popBackStack()
        }
    }

    private val installStateUpdatedListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(
                applicationContext, "Update Downloaded", Toast.LENGTH_LONG
            ).show()
            // The three-second delay leaves the toast visible before completeUpdate restarts the
            // app; if the activity is destroyed first, lifecycleScope cancels the coroutine and no
            // install happens.
            lifecycleScope.launch {
                delay(3.seconds)
                appUpdateManager.completeUpdate()
            }
        }
    }

    private val updateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            Toast.makeText(
                this, "App update cancelled", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Looked up on each access; the cast throws unless fragmentContainer holds a NavHostFragment,
     * so it is usable only after setContentView.
     */
    private val navController: NavController
        get() {
            val application = supportFragmentManager
                .findFragmentById(R.id.fragmentContainer) as NavHostFragment
            return application.navController
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The QR detector and splash screen are set up before super.onCreate and setContentView.
        QRCodeDetector.init(this)
        installSplashScreen()

        // Makes Parcelables in the saved state unmarshal with the app's class loader.
        savedInstanceState?.let { it.classLoader = this@MainActivity.javaClass.classLoader }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loadOpenCV()
        onBackPressedDispatcher.addCallback(this, backPressedListener)
        cancelAlarmNotification()

        // A relaunch from recents redelivers the original intent, so skipping
        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY avoids storing the same message twice.
        if (intent.extras != null && intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0) {
            lifecycleScope.launch {
                FunctionHelper.saveMessageToDatabase(intent, localRepo)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkForAppUpdates()
            }
        }

        // A 401 ends the session: once the data is cleared the app starts again at login.
        baseActivityViewModel.listenToSessionManager()
        lifecycleScope.launch {
            baseActivityViewModel.clearAllDataStateFlow.collect {
                // A StateFlow replays its current Success to every new collector; the view model
                // flag stops a recreated activity from restarting the task again.
                if (it is DataUiResponseStatus.Success && !baseActivityViewModel.isClearDataResponseHandled) {
                    baseActivityViewModel.isClearDataResponseHandled = true
                    // NEW_TASK with CLEAR_TASK drops the whole back stack and starts a fresh
                    // MainActivity.
                    startActivity(Intent(this@MainActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
            }
        }

        CDLogger.logEvent("MainActivity created")
    }

    private fun loadOpenCV() {
        isOpenCVLoaded = OpenCVLoader.initDebug();
    }

    private fun enterPipMode(): Boolean {
        if (enterPipMode) {
            // runBlocking holds the main thread until the DataStore read returns; PiP is offered
            // only while an instant delivery is started.
            if (runBlocking { DataStoreHelper.getIsInstantDeliveryStarted(preferences) }.not())
                return false

            // PictureInPictureParams needs API 26. Below that, or if entering throws, the method
            // falls through to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                    return true
                } catch (e: Exception) {
                    CDLogger.logEvent("Entering PIP Mode Failed With Error: ${e.localizedMessage}")
                }
            }
        }
        return false
    }

    private fun checkForAppUpdates() {
        if (hasCheckedUpdate)
            return
        hasCheckedUpdate = true

        // Created here rather than at construction, which is why onDestroy checks isInitialized:
        // the activity can be destroyed before its first resume.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // This listener is only used on flexible updates:
        if (updateType == AppUpdateType.FLEXIBLE) {
            appUpdateManager.registerListener(installStateUpdatedListener)
        }

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(updateType)
            // Both conditions must hold: an available update whose FLEXIBLE type is not allowed
            // starts no flow.
            if (isUpdateAvailable && isUpdateAllowed) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateResultLauncher,
                        AppUpdateOptions.newBuilder(updateType).build()
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Called when the user leaves by pressing Home; the PiP result is ignored here.
     */
    override fun onUserLeaveHint() {
        enterPipMode()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        val navController = navController
        if (isInPictureInPictureMode) {
            // Comparing with the graph node keeps a repeated callback from pushing a second
            // pipModeFragment.
            if (navController.currentDestination != navController.graph.findNode(R.id.pipModeFragment))
                navController.navigate(R.id.pipModeFragment)
        } else removePipScreen()
    }

    private fun removePipScreen() {
        val navController = navController
        // Pops only when the PiP screen is on top. It is reached from both PiP exit and onResume,
        // so a normal resume leaves the stack alone.
        if (navController.currentDestination == navController.graph.findNode(R.id.pipModeFragment))
            navController.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        removePipScreen()

        // Checked on every resume, so the dialog and the preference write repeat each time mock
        // location is on.
        if (!isFinishing && !isDestroyed && Utils.isMockLocationOn(this)) {
            mockLocationDialog()

            // This scope is not tied to the lifecycle, so the write finishes even if the activity
            // is destroyed; this class only ever stores true.
            CoroutineScope(Dispatchers.IO).launch {
                preferences.putPreference(IS_LOCATION_MOCKED, true)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        lifecycleScope.launch {
            // Restarts the task with action "MessageActivity" only when saveMessageToDatabase
            // reports true; otherwise the current screen stays.
            if (FunctionHelper.saveMessageToDatabase(intent, localRepo)) {
                val intent = Intent(this@MainActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.action = "MessageActivity"
                startActivity(intent)
            }
        }
    }

    //Remove any alarm notification
    private fun cancelAlarmNotification() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every onCreate, including recreation after a configuration change.
        notificationManager.cancel(1001)
        stopService(Intent(applicationContext, AlarmService::class.java))
    }

    private fun mockLocationDialog() {
        if (!isFinishing && !isDestroyed) {
            val dialog = AlertDialog.Builder(this)
            dialog.setPositiveButton("Ok") { dialogInterface, which ->
                dialogInterface.dismiss()
            }
            val alert = dialog.create()
            alert.setTitle("Alert!!!")
            // Not cancelable, so only the Ok button closes it. show() can throw if the window is
            // no longer valid, and that exception is recorded instead of crashing.
            alert.setCancelable(false)
            alert.setMessage("You're using mock location, system might block your ID.")
            try {
                alert.show()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CDLogger.logEvent("MainActivity destroyed")

        // The isInitialized check avoids touching the lateinit manager when no resume ever ran
        // checkForAppUpdates.
        if (updateType == AppUpdateType.FLEXIBLE && ::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
    }
}
