/*
 * Process-wide logout signal: triggerLogout emits on a private shared flow that collectors observe
 * through the read-only logoutFlow.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils.utils

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SessionManager {
    private val _logoutSharedFlow = MutableSharedFlow<Unit>()
    val logoutFlow: SharedFlow<Unit> = _logoutSharedFlow.asSharedFlow()
    /**
     * With no replay or buffer, emit waits until every current collector receives it, and the
     * signal is lost if none is subscribed.
     */
    suspend fun triggerLogout() {
        _logoutSharedFlow.emit(Unit)
    }
}
