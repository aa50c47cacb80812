/*
 * No-op callback singleton for the confirm slot; invoking it does nothing.
 */
package deliveryapp.talbebex.`in`.deliveryapp.common

object PreviewNewDialogOnOk: ()->Unit {
    override fun invoke() {
    }

}
