/*
 * Implements the LOS order repository with a Ktor HTTP client for four server endpoints and a DAO
 * for the local order tables, and wraps every outcome in DataResponseStatus. Each remote method
 * posts a request body. It turns a non-success HTTP status or a thrown exception into a Failure
 * using the DataFunctionHelper error helpers. Only on Success does it run the matching mapper from
 * the wire entity to a domain content type. Local methods pass a DAO call to
 * DataFunctionHelper.databaseCall. The customer, container and product inserts store the given
 * insertedOrderId as losOrderId, which links their rows to an order row, and they drop items that
 * lack a required key.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.repositories

import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.ILosOrdersDao
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosCustomerLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrderProductLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersContainerLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersDetailsLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosAutoManualRequestEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosAutoManualResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosDeliverOrderResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosOrdersRemoteResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosOrdersRequestEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosPickOrderRequestEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.entities.los_orders.LosPickOrderResponseEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosAutoManualRequestContentToEntityMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosAutoManualResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosDeliverOrderRequestContentToEntityMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosDeliverOrderResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersRemoteEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosOrdersResponseLocalEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.mappers.los_orders.LosPickOrderResponseEntityToContentMapperImpl
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.data.utils.DataFunctionHelper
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
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess

/**
 * The injected client, DAO and mappers are the only state, so calls do not depend on each other's
 * order. The auto/manual request mapper is the one exception to injection: it is built inside
 * sendLosOrderAutoManualScanCountToServer because it takes the per-call isDeliveredOrder flag.
 */
class ILosOrderRepositoryImpl(
    // this is used to call API
    private val deliveryClient: HttpClient,

    // this is used to get and update DB
    private val losOrderDao: ILosOrdersDao,

    // this is used to convert LosOrdersRemoteResponseEntity to LosOrdersRemoteResponseContent when getting data from server
    private val losOrdersEntityToContentMapper: LosOrdersRemoteEntityToContentMapperImpl,

    // this is used to convert LosOrdersResponseLocalEntity to LosOrdersResponseLocalContent when reading data from DB
    private val losOrdersResponseLocalEntityToContentMapper: LosOrdersResponseLocalEntityToContentMapperImpl,

    // this is used to convert LosDeliverOrderRequestContent to LosDeliverOrderRequestEntity
    private val losDeliverOrderRequestContentToEntityMapper: LosDeliverOrderRequestContentToEntityMapperImpl,

    // this is used to convert LosDeliverOrderResponseEntity to LosDeliverOrderResponseContent
    private val losDeliverOrderResponseEntityToContentMapper: LosDeliverOrderResponseEntityToContentMapperImpl,

    // this is used to convert LosAutoManualResponseEntity to LosAutoManualScanCountResponseContent
    private val losAutoManualResponseEntityToContentMapper: LosAutoManualResponseEntityToContentMapperImpl,

    // this is used to convert LosPickOrderResponseEntity to LosPickOrderResponseContent
    private val losPickOrderResponseEntityToContentMapper: LosPickOrderResponseEntityToContentMapperImpl
) : ILosOrderRepository {

    /**
     * Reads the ids straight from the DAO with no mapping; the list is returned inside the
     * databaseCall result.
     */
    override suspend fun getAllLosOrdersIds(): DataResponseStatus<List<Long>> =
        DataFunctionHelper.databaseCall {
            losOrderDao.getAllLosOrdersIds()
        }

    /**
     * Works in two stages. The try block yields a DataResponseStatus holding the raw
     * LosOrdersRemoteResponseEntity, and the when below converts it. Because of this, the content
     * mapper runs only when the HTTP call and body parsing have both succeeded.
     * lastUpdatedLosOrdersList is a timestamp and is sent as updateTimeStamp; allOrdersList is
     * sent as objectIdsList.
     */
    override suspend fun getLosOrderListFromRemote(
        lastUpdatedLosOrdersList: Long,
        allOrdersList: List<Long>
    ): DataResponseStatus<LosOrdersRemoteResponseContent> {
        val status = try {
            val response = deliveryClient.post("easedelivery/order/") {
                // last_updated_object_ids is always sent as an empty list from this call.
                setBody(
                    LosOrdersRequestEntity(
                        updateTimeStamp = lastUpdatedLosOrdersList,
                        objectIdsList = allOrdersList,
                        lastUpdatedOrderIdsList = listOf()
                    )
                )
                // The date query parameter is today's date from getCurrentDate, formatted with a
                // four-digit year, two-digit month and two-digit day joined by hyphens. It travels
                // in the URL, separate from the JSON body.
                parameter("date", DataFunctionHelper.getCurrentDate("yyyy-MM-dd"))
            }
            // Any 2xx status counts as success, and the body is deserialized only in that case.
            // For other statuses, getErrorDetails reads the response into the message and code
            // that the Failure carries.
            if (response.status.isSuccess()) {
                DataResponseStatus.success(response.body<LosOrdersRemoteResponseEntity>())
            } else {
                val responseError = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(responseError.errorMessage, responseError.errorCode)
            }
        } catch (e: Exception) {
            // Reached for exceptions thrown while sending the request or while deserializing the
            // body. parseError reduces each one to the same message-and-code pair that HTTP errors
            // use, so callers handle both kinds of failure the same way.
            val responseParseError = DataFunctionHelper.parseError(e)
            DataResponseStatus.failure(
                responseParseError.errorMessage,
                responseParseError.errorCode
            )
        }
        // A Failure is rebuilt with the same message and code instead of being passed through, so
        // that its type parameter becomes the content type the method declares rather than the
        // entity type.
        return when (status) {
            is DataResponseStatus.Success -> {
                DataResponseStatus.success(losOrdersEntityToContentMapper.mapData(status.data))
            }

            is DataResponseStatus.Failure -> DataResponseStatus.failure(
                status.errorMessage,
                status.errorCode
            )
        }
    }

    override suspend fun getLosOrderListFromLocal(): DataResponseStatus<List<LosOrdersResponseLocalContent>> {
        val databaseCallDataResponseStatus =
            DataFunctionHelper.databaseCallForListMapping(losOrdersResponseLocalEntityToContentMapper) {
                losOrderDao.getLosOrdersDetails()
            }
        return when (databaseCallDataResponseStatus) {
            is DataResponseStatus.Success -> {
                // Any null entries in the mapped list are dropped instead of failing the read. For
                // example, three mapped entries with one null give a Success holding two items.
                DataResponseStatus.success(databaseCallDataResponseStatus.data.filterNotNull())
            }

            is DataResponseStatus.Failure -> {
                DataResponseStatus.failure(
                    databaseCallDataResponseStatus.errorMessage,
                    databaseCallDataResponseStatus.errorCode
                )
            }
        }
    }

    // returns -1 without inserting when the customer has no id
    override suspend fun insertCustomerDetails(
        insertedOrderId: Long,
        customerDetails: LosOrderCustomerContent,
        customerLocationList: List<Double>?
    ): DataResponseStatus<Long> =
        DataFunctionHelper.databaseCall {
            // The customer's id becomes the row key. Coordinates are read by position: index 0 is
            // latitude and index 1 is longitude. A null list, or a list that is too short, leaves
            // the missing values null. For example, listOf(12.9) stores latitude 12.9 and
            // longitude null.
            customerDetails.id?.let { id ->
                losOrderDao.insertLosCustomer(
                    LosCustomerLocalEntity(
                        id = id,
                        losOrderId = insertedOrderId,
                        customerId = customerDetails.customerId,
                        name = customerDetails.name,
                        mobileNumber = customerDetails.mobileNumber,
                        address = customerDetails.address,
                        latitude = customerLocationList?.getOrNull(0),
                        longitude = customerLocationList?.getOrNull(1)
                    )
                )
            } ?: -1L
        }

    // returns -1 without inserting when the order has no id
    override suspend fun insertLosOrderDetails(losOrderContent: LosOrdersResponseDetailsContent): DataResponseStatus<Long> =
        DataFunctionHelper.databaseCall {
            // Copies only the order's own fields into the details row. The customer, containers
            // and products are written through their own insert methods, keyed by an order id.
            losOrderContent.id?.let { id ->
                losOrderDao.insertLosOrderDetails(
                    LosOrdersDetailsLocalEntity(
                        id = id,
                        trackingInfoId = losOrderContent.trackingInfoId,
                        status = losOrderContent.status,
                        orderType = losOrderContent.orderType,
                        orderTypeName = losOrderContent.orderTypeName,
                        franchiseId = losOrderContent.franchiseId,
                        date = losOrderContent.date,
                        deliveryInstruction = losOrderContent.deliveryInstruction,
                        packageId = losOrderContent.packageId
                    )
                )
            } ?: -1L
        }

    override suspend fun insertContainerList(
        insertedOrderId: Long,
        containerContent: List<LosContainerContent>
    ): DataResponseStatus<LongArray> =
        DataFunctionHelper.databaseCall {
            // Containers with a null type are filtered out first, so the !! below only sees
            // entries whose type was present. For example, three containers with one untyped entry
            // produce two entities. An empty input list is still passed to the DAO.
            losOrderDao.insertLosContainerList(
                containerContent.filter { it.type != null }.map {
                    LosOrdersContainerLocalEntity(
                        losOrderId = insertedOrderId,
                        type = it.type!!,
                        typeName = it.typeName,
                        count = it.count
                    )
                }
            )
        }

    override suspend fun insertProductList(
        insertedOrderId: Long,
        productContent: List<LosProductDetailsRemoteContent?>
    ): DataResponseStatus<LongArray> =
        DataFunctionHelper.databaseCall {
            losOrderDao.insertProductList(
                productContent.filter { it?.id != null }.map {
                    LosOrderProductLocalEntity(
                        id = it?.id!!,
                        losOrderId = insertedOrderId,
                        name = it.name,
                        quantity = it.quantity,
                        scanRequired = it.scanRequired,
                        isFnv = it.isFnv,
                        barcode = it.barcode,
                        imageUrl = it.imageUrl
                    )
                }
            )
        }

    /**
     * Forwards the id list unchanged. The Int comes from the DAO; which rows it touches is decided
     * there, not in this method.
     */
    override suspend fun updateAllReassignedOrders(orderList: List<Long>): DataResponseStatus<Int> =
        DataFunctionHelper.databaseCall {
            losOrderDao.updateAllReassignedOrders(orderList)
        }

    /**
     * Removes nothing itself; it forwards the id to the DAO and wraps the DAO's Int result.
     */
    override suspend fun deleteOrder(orderId: Long): DataResponseStatus<Int> =
        DataFunctionHelper.databaseCall {
            losOrderDao.deleteOrder(orderId)
        }

    /**
     * Cancels through the DAO only; the server is not contacted here.
     */
    override suspend fun cancelOrder(orderId: Long): DataResponseStatus<Int> =
        DataFunctionHelper.databaseCall {
            losOrderDao.cancelOrder(orderId)
        }

    /**
     * Unlike the other local methods, this returns a plain Boolean. A Failure from databaseCall is
     * read as false, so a caller cannot tell an absent order from a lookup that failed.
     */
    override suspend fun isOrderPresent(orderId: Long): Boolean =
        when (val containerCall = DataFunctionHelper.databaseCall {
            losOrderDao.isOrderPresent(orderId)
        }) {
            is DataResponseStatus.Success -> containerCall.data
            is DataResponseStatus.Failure -> false
        }

    /**
     * Posts the chosen order ids to validate_orders and follows the same two stages as the order
     * fetch. On success it maps the response with the pick-order mapper. An empty id list is still
     * sent as a request.
     */
    override suspend fun pickOrders(orderIds: List<Long>): DataResponseStatus<LosPickOrderResponseContent> {
        val status = try {
            val response = deliveryClient.post("easedelivery/validate_orders/") {
                setBody(
                    LosPickOrderRequestEntity(
                        orderIdList = orderIds
                    )
                )
            }
            if (response.status.isSuccess()) {
                DataResponseStatus.success(response.body<LosPickOrderResponseEntity>())
            } else {
                val responseError = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(responseError.errorMessage, responseError.errorCode)
            }
        } catch (e: Exception) {
            val responseParseError = DataFunctionHelper.parseError(e)
            DataResponseStatus.failure(
                responseParseError.errorMessage,
                responseParseError.errorCode
            )
        }
        return when (status) {
            is DataResponseStatus.Success -> {
                DataResponseStatus.success(losPickOrderResponseEntityToContentMapper.mapData(status.data))
            }

            is DataResponseStatus.Failure -> DataResponseStatus.failure(
                status.errorMessage,
                status.errorCode
            )
        }
    }

    override suspend fun deliverOrUndoOrder(orderRequestContent: LosDeliverOrderRequestContent): DataResponseStatus<LosDeliverOrderResponseContent> {
        val status = try {
            val response = deliveryClient.post("easedelivery/update_delivery_status/") {
                // The content is mapped to the request entity inside the request builder, which
                // runs within the try. An exception from this mapper therefore becomes a Failure
                // through parseError instead of reaching the caller.
                val losDeliverOrderRequestEntity =
                    losDeliverOrderRequestContentToEntityMapper.mapData(orderRequestContent)
                setBody(losDeliverOrderRequestEntity)
            }
            // Success and error handling match the other remote calls: only a 2xx response body is
            // read as LosDeliverOrderResponseEntity.
            if (response.status.isSuccess()) {
                DataResponseStatus.success(response.body<LosDeliverOrderResponseEntity>())
            } else {
                val responseError = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(responseError.errorMessage, responseError.errorCode)
            }
        } catch (e: Exception) {
            val responseParseError = DataFunctionHelper.parseError(e)
            DataResponseStatus.failure(
                responseParseError.errorMessage,
                responseParseError.errorCode
            )
        }
        // Conversion to LosDeliverOrderResponseContent happens only on Success; a Failure keeps
        // its message and code.
        return when (status) {
            is DataResponseStatus.Success -> {
                DataResponseStatus.success(losDeliverOrderResponseEntityToContentMapper.mapData(status.data))
            }

            is DataResponseStatus.Failure -> DataResponseStatus.failure(
                status.errorMessage,
                status.errorCode
            )
        }
    }

    /**
     * The same orderStatus value is applied to every id in orderList. The DAO's Int result is
     * returned wrapped.
     */
    override suspend fun changeStatusOfOrderList(
        orderList: List<Long>,
        orderStatus: Int
    ): DataResponseStatus<Int> =
        DataFunctionHelper.databaseCall {
            losOrderDao.changeStatusOfOrderList(orderList, orderStatus)
        }

    override suspend fun sendLosOrderAutoManualScanCountToServer(
        appVersion: String,
        scanCountDetails: List<LosAutoManualScanCountContent>,
        isDeliveredOrder: Boolean
    ): DataResponseStatus<LosAutoManualScanCountResponseContent> {
        // The mapper is built with isDeliveredOrder, so that one flag is applied to every
        // scan-count entry in this request.
        val autoManualRequestContentToEntityMapperImpl =
            LosAutoManualRequestContentToEntityMapperImpl(isDeliveredOrder)
        // The request entity is built before the try. Unlike the mapping in deliverOrUndoOrder, an
        // exception thrown while mapping here propagates to the caller instead of becoming a
        // Failure.
        val losAutoManualRequestEntity = LosAutoManualRequestEntity(
            scanCountDetailsList = scanCountDetails.map {
                autoManualRequestContentToEntityMapperImpl.mapData(it)
            }
        )
        val status = try {
            val response = deliveryClient.post("easedelivery/box_scan/") {
                setBody(losAutoManualRequestEntity)
                // appVersion is sent as the app_version query parameter, while the scan counts go
                // in the JSON body.
                parameter("app_version", appVersion)
            }
            if (response.status.isSuccess()) {
                DataResponseStatus.success(response.body<LosAutoManualResponseEntity>())
            } else {
                val responseError = DataFunctionHelper.getErrorDetails(response)
                DataResponseStatus.failure(responseError.errorMessage, responseError.errorCode)
            }
        } catch (e: Exception) {
            val responseParseError = DataFunctionHelper.parseError(e)
            DataResponseStatus.failure(
                responseParseError.errorMessage,
                responseParseError.errorCode
            )
        }
        // The response entity becomes LosAutoManualScanCountResponseContent only on Success; a
        // Failure is rebuilt with its original message and code.
        return when (status) {
            is DataResponseStatus.Success -> {
                DataResponseStatus.success(losAutoManualResponseEntityToContentMapper.mapData(status.data))
            }

            is DataResponseStatus.Failure -> DataResponseStatus.failure(
                status.errorMessage,
                status.errorCode
            )
        }
    }
}
