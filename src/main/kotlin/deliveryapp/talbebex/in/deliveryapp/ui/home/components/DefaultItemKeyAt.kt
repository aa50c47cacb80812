/*
 * Maps an index to key(items[index]); an index outside the list throws IndexOutOfBoundsException.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import kotlin.jvm.internal.Lambda

class DefaultItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])

}
