/*
 * Lists delivery complaint codes, each with display text, and converts a raw code string into that
 * text.
 */
package deliveryapp.talbebex.`in`.deliveryapp.model

enum class DeliveryComplaintType(val valueText:String?)
{
    PRODUCT_NOT_RECEIVED("Customer didn't receive order"),
    PRODUCT_MISSING("Missing items"),
    /**
     * This has the same text as PRODUCT_NOT_RECEIVED, just as RING_BELL and RING_BELL_ISSUE share
     * theirs.
     */
    NON_DELIVERY("Customer didn't receive order"),
    WRONG_PRODUCT_DELIVERED("Match ordered product before delivery"),
    WRONG_PLACE_DELIVERY("Order delivered at wrong place"),
    WRONG_QUANTITY_DELIVERED("Delivered with incorrect quantities"),
    RING_BELL_ISSUE("Don't ring the bell"),
    RING_BELL("Don't ring the bell"),
    DONE_BEFORE_DELIVERY("Don't mark order before delivery")

    ;

    companion object {
        // Maps a complaint code like "ring bell" to its display text, or returns the input if unknown
        fun fromDescription(description: String): String
        {
            // Spaces become underscores and names compare ignoring case, so "wrong place delivery"
            // matches WRONG_PLACE_DELIVERY.
            val itemObj= DeliveryComplaintType.entries.firstOrNull {it.name.equals(description.replace(" ", "_").uppercase(),true)}
            // Input that matches no entry is returned unchanged.
            return itemObj?.valueText ?: description
        }
    }

}
