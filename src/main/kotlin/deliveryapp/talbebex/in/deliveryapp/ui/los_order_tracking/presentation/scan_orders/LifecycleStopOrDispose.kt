package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.presentation.scan_orders

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

private class LifecycleStopOrDispose(
    private val scope: LifecycleStartStopEffectScope,
) : LifecycleStopOrDisposeEffectResult {
    /**
     * Compose calls this when the lifecycle stops or when the effect leaves composition.
     */
    override fun runStopOrDisposeEffect() {
        // Nothing to release when the lifecycle stops or the effect is disposed.
    }
}
