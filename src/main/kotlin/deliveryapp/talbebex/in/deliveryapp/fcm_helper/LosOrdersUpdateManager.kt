/*
 * Broadcasts a refresh signal that carries no data: triggerUpdate emits Unit, and anything
 * collecting the read-only flow reacts to it.
 */
package deliveryapp.talbebex.`in`.deliveryapp.fcm_helper

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object LosOrdersUpdateManager {

    /**
     * There is no replay or buffer, so an emit made while nothing is collecting is dropped.
     */
    private val _losOrdersUpdateSharedFlow = MutableSharedFlow<Unit>()
    val losOrdersUpdateSharedFlow: SharedFlow<Unit> = _losOrdersUpdateSharedFlow.asSharedFlow()

    suspend fun triggerUpdate() {
        this._losOrdersUpdateSharedFlow.emit(Unit)
    }

}
