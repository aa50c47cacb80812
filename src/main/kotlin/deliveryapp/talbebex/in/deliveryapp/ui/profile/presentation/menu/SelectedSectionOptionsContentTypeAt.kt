/*
 * Turns a per-item content type function into a per-index one by looking up items[p1].
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.profile.presentation.menu

class SelectedSectionOptionsContentTypeAt(private val contentType : (Any?) -> Any?, private val items : List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int) = contentType.invoke(items[p1])
}
