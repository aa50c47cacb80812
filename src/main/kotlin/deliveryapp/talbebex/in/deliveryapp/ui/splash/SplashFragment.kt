/*
 * Picks the app's first screen at launch. On creation, the fragment queues a location worker. It
 * then blocks in `runBlocking` to apply the saved language to the resources configuration, compare
 * the stored Room schema version with the open database's version, and read saved flags. A stored
 * token leads to the instant or home screen, depending on `IS_INSTANT_ACTIVE`. Without a token,
 * `IS_FIRST_TIME` chooses between the language screen and the login screen. The version check and
 * any logout run before the token is read.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_APP_STARTED
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_FIRST_TIME
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_INSTANT_ACTIVE
import deliveryapp.talbebex.`in`.deliveryapp.utils.IS_LANGUAGE
import deliveryapp.talbebex.`in`.deliveryapp.utils.ROOM_DB_VERSION
import deliveryapp.talbebex.`in`.deliveryapp.utils.TOKEN
import deliveryapp.talbebex.`in`.deliveryapp.workManager.LocationWorker
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class SplashFragment : BaseFragment() {

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = requireContext().resources.configuration
        val roomDB: CDPartnerDatabase by inject()
        // The worker is queued before any preference is read, so it starts whichever screen is
        // chosen next.
        startLocationWorker()
        runBlocking {
            val initLanguage = localStorage.getFirstPreference(IS_LANGUAGE, "")
            Log.e("language0100", "${initLanguage}bbbb")
            // An empty or unmatched value, including the "" default, takes the `else` branch and
            // gives en-US, the same as "English".
            when (initLanguage) {
                "English" -> {
                    config.setLocale(Locale("en", "US"))
                }

                "தமிழ்" -> {
                    config.setLocale(Locale("ta", "IN"))
                }
                "ಕನ್ನಡ" -> {
                    config.setLocale(Locale("kn", "IN"))
                }
                "हिन्दी" -> {
                    config.setLocale(Locale("hi", "IN"))
                }
                "తెలుగు" -> {
                    config.setLocale(Locale("te", "IN"))
                }
                else -> {
                    config.setLocale(Locale("en", "US"))
                }
            }
            // Writes the chosen locale into this context's resources, so later string lookups use
            // it.
            requireContext().resources.updateConfiguration(
                config,
                requireContext().resources.displayMetrics
            )
            // The version defaults to 0 when it was never stored, as on a first install.
            var lastDBVersion: Int
            var currentDBversion: Int
            withContext(Dispatchers.IO) {
                localStorage.getFirstPreference(ROOM_DB_VERSION, 0)
            }.also { lastDBVersion = it }
            roomDB.openHelper.writableDatabase.version.also { currentDBversion = it }
            // The current version is saved before the check, so the next start compares against
            // it. For example, stored 3 and current 4 gives 3 in 1 until 4, so the user is logged
            // out; stored 0 or stored 4 gives no logout.
            localStorage.putPreference(ROOM_DB_VERSION, currentDBversion)
            // A schema upgrade since the last start forces a fresh login
            if (lastDBVersion in 1 until currentDBversion) {
                DeliveryApplication.appInstance.logout()
            }
            val token = withContext(Dispatchers.IO) {
                localStorage.getFirstPreference(TOKEN, "")
            }
            localStorage.putPreference(IS_APP_STARTED, true)
            // The token defaults to "", so an empty value means no saved session and leads to the
            // language or login branch.
            if (token!!.isNotEmpty()) {
                val isInstantActive = withContext(Dispatchers.Default) {
                    localStorage.getFirstPreference(IS_INSTANT_ACTIVE, false)
                }
                if (isInstantActive!!) {
                    Log.e("abc", "instant active: ")
                    val action =
                        SplashFragmentDirections.actionSplashFragmentToInstantFragment()
                    navigate(action)
                } else {
                    val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
                    navigate(action)
                }
            } else {
                // Despite its name, `isToken` holds the `IS_FIRST_TIME` flag. Its default of true
                // sends a device with nothing stored to the language screen.
                val isToken = withContext(Dispatchers.IO) {
                    localStorage.getFirstPreference(IS_FIRST_TIME, true)
                }
                if (isToken!!) {
                    val action = SplashFragmentDirections.actionSplashFragmentToLanguageFragment()
                    navigate(action)
                } else {
                    val action = SplashFragmentDirections.actionSplashFragmentToLoginFragment()
                    navigate(action)
                }
            }

        }
    }

    /**
     * `REPLACE` swaps any queued work under the "Location Worker" name for this request. Retries
     * back off linearly from 10 seconds, and the worker receives `isFromSplash` = true as input.
     */
    private fun startLocationWorker() {
        val data = Data.Builder()
        data.putBoolean("isFromSplash", true)
        val locationWorker = OneTimeWorkRequest.Builder(LocationWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS).setInputData(data.build()).build()
        WorkManager.getInstance(DeliveryApplication.appInstance.applicationContext).enqueueUniqueWork(
            "Location Worker",
            ExistingWorkPolicy.REPLACE,locationWorker
        )

    }
}
