/*
 * Declares the suspend operations for orders. One fetches them from the remote side, another reads
 * the stored ones, and others store order details, customers, products and containers. The rest
 * change order state by picking, delivering or undoing, cancelling, deleting, reassigning or
 * setting a status, and one sends scan counts to the server. Every method wraps its result in
 * DataResponseStatus except isOrderPresent, which returns a bare Boolean.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosAutoManualScanCountResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosContainerContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderRequestContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosDeliverOrderResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderCustomerContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersRemoteResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseDetailsContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosPickOrderResponseContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosProductDetailsRemoteContent
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

interface ILosOrderRepository {

   /**
    * Takes a single Long together with the full list of order ids as Longs, and wraps a
    * LosOrdersRemoteResponseContent.
    */
   suspend fun getLosOrderListFromRemote(
       lastUpdatedLosOrdersList: Long,
       allOrdersList: List<Long>
    ): DataResponseStatus<LosOrdersRemoteResponseContent>

   suspend fun getAllLosOrdersIds(): DataResponseStatus<List<Long>>

   /**
    * Returns a Long in DataResponseStatus. The child inserts below each take a Long
    * insertedOrderId of that same type, so a caller can store the details first and pass that
    * value on.
    */
   suspend fun insertLosOrderDetails(losOrderContent: LosOrdersResponseDetailsContent): DataResponseStatus<Long>

   /**
    * Customer location arrives as a bare list of Doubles, not a typed pair, and may be null.
    */
   suspend fun insertCustomerDetails(
       insertedOrderId: Long,
       customerDetails: LosOrderCustomerContent,
       customerLocationList: List<Double>?
   ): DataResponseStatus<Long>

   /**
    * Product entries may be null, unlike container entries. The result is a LongArray, one value
    * per inserted row, as opposed to the single Long from the detail insert.
    */
   suspend fun insertProductList(
       insertedOrderId: Long,
       productContent: List<LosProductDetailsRemoteContent?>
   ): DataResponseStatus<LongArray>

   suspend fun insertContainerList(
       insertedOrderId: Long,
       containerContent: List<LosContainerContent>
   ): DataResponseStatus<LongArray>

    suspend fun getLosOrderListFromLocal(): DataResponseStatus<List<LosOrdersResponseLocalContent>>

    /**
     * Takes a whole list of order ids, so one call covers a batch of orders.
     */
    suspend fun pickOrders(orderIds: List<Long>): DataResponseStatus<LosPickOrderResponseContent>

    /**
     * A single request type covers both delivering an order and undoing one, so the request
     * content decides which action runs.
     */
    suspend fun deliverOrUndoOrder(orderRequestContent: LosDeliverOrderRequestContent): DataResponseStatus<LosDeliverOrderResponseContent>

    /**
     * A caller must handle failure here without a DataResponseStatus, because only the Boolean
     * comes back.
     */
    suspend fun isOrderPresent(orderId: Long): Boolean

    suspend fun deleteOrder(orderId: Long): DataResponseStatus<Int>

    /**
     * The appVersion string and the isDeliveredOrder flag go along with the scan count list.
     */
    suspend fun sendLosOrderAutoManualScanCountToServer(
        appVersion: String,
        scanCountDetails: List<LosAutoManualScanCountContent>,
        isDeliveredOrder: Boolean
    ): DataResponseStatus<LosAutoManualScanCountResponseContent>

    suspend fun cancelOrder(orderId: Long): DataResponseStatus<Int>

    suspend fun updateAllReassignedOrders(orderList : List<Long>):DataResponseStatus<Int>

    /**
     * Applies one Int status code to every id in the list. The Int result comes back wrapped like
     * the results of deleteOrder and cancelOrder.
     */
    suspend fun changeStatusOfOrderList(
        orderList: List<Long>,
        orderStatus: Int,
    ):DataResponseStatus<Int>

}
