package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import kotlin.jvm.internal.Lambda

// Default key provider for lazy list items: no explicit key.
object NullItemKey : Lambda<Void?>(1), (Any?) -> Void? {
    /**
     * Returns null for every item; the argument is never read.
     */
    override fun invoke(item: Any?): Void? {
        return null
    }
}
