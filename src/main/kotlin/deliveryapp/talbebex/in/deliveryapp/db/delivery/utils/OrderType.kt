/*
 * Integer codes for order types; only REGULAR, WHATSAPP and the range are public.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils

object OrderType {
    const val REGULAR = 0
    private const val Relocated = 1
    private const val CRM_REPLACEMENT = 2
    private const val Rapid_Replacement = 3
    private const val CRM_Replacement_Relocated = 4
    private const val RAPID_REPLACEMENT_RELOCATED = 5
    const val WHATSAPP = 9
    /**
     * This inclusive range covers codes 2 through 5 and leaves out Relocated (1).
     */
    val CRM_RAPID_REPLACEMENT_RELOCATED = 2..5
}
