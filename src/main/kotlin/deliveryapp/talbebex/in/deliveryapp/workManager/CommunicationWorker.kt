/*
 * Runs as a background WorkManager job that fetches communication messages and database enums at
 * the same time through two use cases injected by Koin. It returns success only when both calls
 * finish without throwing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases.GetCommunicationMessagesUseCase
import deliveryapp.talbebex.`in`.deliveryapp.ui.communication.domain.use_cases.GetDbEnumUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunicationWorker(context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), KoinComponent {

    /**
     * Resolved lazily by Koin the first time doWork uses it.
     */
    private val getDbEnumUseCase: GetDbEnumUseCase by inject()
    private val getCommunicationMessagesUseCase: GetCommunicationMessagesUseCase by inject()

    override suspend fun doWork(): Result= coroutineScope {
        try {
            // Both async blocks start before either await, so the two fetches run concurrently.
            val messagesDeferred= async {
                getCommunicationMessagesUseCase.invoke(true)
            }
            val enumsDeferred= async {
                getDbEnumUseCase.invoke()
            }
            // The order of the awaits does not matter; each must complete before success is
            // returned.
            messagesDeferred.await()
            enumsDeferred.await()
            Result.success()
        }catch (e: Exception){
            // Failure rather than retry, so WorkManager will not reschedule this run.
            Result.failure()
        }
    }
}
