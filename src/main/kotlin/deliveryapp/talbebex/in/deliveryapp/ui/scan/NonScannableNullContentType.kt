/*
 * A content-type function that ignores its item and always returns null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

internal object NonScannableNullContentType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? =
        null
}
