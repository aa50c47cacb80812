package deliveryapp.talbebex.`in`.deliveryapp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import deliveryapp.talbebex.`in`.deliveryapp.utils.DailyWorker
import java.util.concurrent.TimeUnit
import com.google.firebase.FirebaseApp
import deliveryapp.talbebex.`in`.deliveryapp.di.KoinInitializer
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ClearAllDataFromLocalUseCase
import deliveryapp.talbebex.`in`.deliveryapp.utils.LocationTracker
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.RefreshType
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app process: holds the shared location tracker and ends a session on logout.
 */
class DeliveryApplication : Application(), Configuration.Provider {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val locationTracker: LocationTracker by lazy { LocationTracker(this) }

    /** WorkManager starts on first use with this configuration. */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    /** Reads instructions aloud; speech queued before the engine is ready is dropped. */
    private val textToSpeech: TextToSpeech by lazy { TextToSpeech(this) {} }

    override fun onCreate() {
        super.onCreate()
        appInstance = this
        FirebaseApp.initializeApp(this)
        KoinInitializer(this)
    }

    /**
     * Clears the partner's data (the language and device values survive) and starts the app
     * again from its first screen, which then leads to login. The instant screen's own logout
     * ([calledFromInstantScreen]) clears the same.
     */
    fun logout(calledFromInstantScreen: Boolean = false) {
        LogLogoutEvent.log()
        appScope.launch {
            ClearAllDataFromLocalUseCase()()
            withContext(Dispatchers.Main) {
                startActivity(
                    Intent(this@DeliveryApplication, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }
    }

    private var syncWorker: Job? = null

    /**
     * Schedules DailyWorker, which pushes what was marked on this device (first run now, then every
     * 15 minutes), and re-syncs home's deliveries (or, with isCash, its cash list) every
     * SYNC_INTERVAL_MILLIS until stopWorker.
     */
    fun startWorker(vm: HomeVM, isCash: Boolean = false) {
        val sync = PeriodicWorkRequestBuilder<DailyWorker>(15, TimeUnit.MINUTES).setInputData(workDataOf("showNotification" to true)).build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(DAILY_WORKER, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, sync)
        syncWorker?.cancel()
        syncWorker = appScope.launch {
            while (isActive) {
                delay(SYNC_INTERVAL_MILLIS)
                if (isCash) vm.syncCash(RefreshType.AUTO) else vm.getAllDeliveries(RefreshType.AUTO)
            }
        }
    }

    fun stopWorker() {
        WorkManager.getInstance(this).cancelUniqueWork(DAILY_WORKER)
        syncWorker?.cancel()
        syncWorker = null
    }

    /** Whether a location fix is at hand; without one the partner is asked to try again. */
    @SuppressLint("MissingPermission")
    fun isLocationFound(activity: FragmentActivity): Boolean = (locationTracker.getCurrentLocation() != null).also {
        if (!it) showToast(activity, activity.getString(R.string.unable_to_determine_your_location_please_try_again))
    }

    /** Whether the late time of a preferred delivery has passed. */
    fun checkForLate(lateTime: String): Boolean = FunctionHelper.checkForLateDelivery(lateTime)

    fun speakOut(text: String) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
    }

    /** Speaks after a short pause, so the text follows the notification sound. */
    fun speakOutWithDelay(text: String) {
        Handler(Looper.getMainLooper()).postDelayed({ speakOut(text) }, SPEAK_DELAY_MILLIS)
    }

    companion object {
        private const val SPEAK_DELAY_MILLIS = 1500L
        private const val SYNC_INTERVAL_MILLIS = 5 * 60 * 1000L
        private const val DAILY_WORKER = "DailyWorker"

        lateinit var appInstance: DeliveryApplication
    }
}
