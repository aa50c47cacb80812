/*
 * No-op callback singleton, usable wherever a dismiss handler is required but nothing should
 * happen.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

object PreviewNewDialogOnDismiss: ()->Unit {
    override fun invoke() {
    }

}
