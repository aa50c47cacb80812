/*
 * As an object, one instance serves every caller, so passing it allocates nothing and always
 * compares equal.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Shared no-op `() -> Unit` callback.
 */
internal object EmptyClick : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
