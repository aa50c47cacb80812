/*
 * Carries removed ids, a timestamp and orders; each defaults to null, so any may be absent.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

class LosOrdersRemoteResponseContent (
    val removeObjectIdsList:List<Long>? =null,
    val lastUpdatedAt: Long? =null,
    val ordersList:List<LosOrdersResponseDetailsContent>? =null
        )
