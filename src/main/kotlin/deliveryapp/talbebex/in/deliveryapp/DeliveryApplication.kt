package deliveryapp.talbebex.`in`.deliveryapp

import android.app.Application
import android.content.Intent
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.domain.use_cases.ClearAllDataFromLocalUseCase
import deliveryapp.talbebex.`in`.deliveryapp.utils.LocationTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app process: holds the shared location tracker and ends a session on logout.
 */
class DeliveryApplication : Application() {

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val locationTracker: LocationTracker by lazy { LocationTracker(this) }

    override fun onCreate() {
        super.onCreate()
        appInstance = this
    }

    /**
     * Clears the partner's data (the language and device values survive) and starts the app
     * again from its first screen, which then leads to login.
     */
    fun logout() {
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

    companion object {
        lateinit var appInstance: DeliveryApplication
    }
}
