/*
 * WorkManager coroutine job that writes true to the IS_REBOOT_COMPLETED preference through the
 * injected PreferenceDataStore.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cd.utility.localstorage.PreferenceDataStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RebootWorker(private val context: Context, params: WorkerParameters) : CoroutineWorker(context, params),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first access, so Koin must be started with a
     * PreferenceDataStore definition before doWork runs.
     */
    private val preferenceDataStore: PreferenceDataStore by inject()

    /**
     * Only sets the flag and always reports success; nothing here clears IS_REBOOT_COMPLETED.
     */
    override suspend fun doWork(): Result {
        preferenceDataStore.putPreference(IS_REBOOT_COMPLETED, true)
        return Result.success()
    }
}
