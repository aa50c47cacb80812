package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import kotlin.jvm.internal.Lambda

/**
 * `contentType` lambda that gives every item a `null` content type.
 */
internal object NullContentType : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    /**
     * Returning null gives all items the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
