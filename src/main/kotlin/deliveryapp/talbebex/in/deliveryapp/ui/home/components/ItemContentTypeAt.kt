/*
 * Maps an index to contentType(items[index]); an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import kotlin.jvm.internal.Lambda

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])
}
