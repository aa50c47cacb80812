/*
 * Mutable holder for a concern's history, active_at and status strings.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.payment.model

class ConcernDetails(
    var history: String,
    var active_at:String,
    var status: String

    ) {
}
