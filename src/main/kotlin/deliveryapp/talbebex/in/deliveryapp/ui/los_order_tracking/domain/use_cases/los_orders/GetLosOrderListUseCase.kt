/*
 * Loads LOS orders, either straight from local storage or after syncing with the remote source,
 * and in both cases answers from local storage. A sync reads the stored last-updated time, fetches
 * all order ids, and then asks for the changes since that time for those ids. It then writes each
 * order with its containers, customer and products, marks removed ids as reassigned, and saves the
 * new time. If the id fetch or the list fetch fails, that failure is returned at once, before
 * anything is written or the saved time changes.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.use_cases.los_orders

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosContainerContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrderCustomerContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseDetailsContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosOrdersResponseLocalContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders.LosProductDetailsRemoteContent
import deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.repositories.ILosOrderRepository
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.AppPreferenceDataStoreImpl
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.getLosOrdersListLastUpdatedTime
import deliveryapp.talbebex.`in`.deliveryapp.utils.preference_helper.PreferenceHelper.setLosOrdersListLastUpdatedTime
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.DataResponseStatus

class GetLosOrderListUseCase(
    private val repository: ILosOrderRepository,
    private val preference: AppPreferenceDataStoreImpl
) {

    /**
     * The default of false means a plain call syncs with remote first; passing true skips the
     * network entirely.
     */
    suspend operator fun invoke(
        whetherGetDataFromLocalStorage: Boolean = false
    ): DataResponseStatus<List<LosOrdersResponseLocalContent>> {
        return if (whetherGetDataFromLocalStorage) {
            repository.getLosOrderListFromLocal()
        } else {
            getDataFromRemoteAndSaveAndGetFromLocalStorage()
        }
    }

    private suspend fun getDataFromRemoteAndSaveAndGetFromLocalStorage(): DataResponseStatus<List<LosOrdersResponseLocalContent>> {
        // The time is read before fetching so the request covers only changes since the last saved
        // sync; it is moved forward only after all writes succeed in order.
        val previousTime = preference.getLosOrdersListLastUpdatedTime()
        val allIdsResponse = repository.getAllLosOrdersIds()
        val allIdsList = when(allIdsResponse) {
            is DataResponseStatus.Success -> allIdsResponse.data
            is DataResponseStatus.Failure -> return DataResponseStatus.failure(allIdsResponse.errorMessage, allIdsResponse.errorCode)
        }

        val response = repository.getLosOrderListFromRemote(previousTime, allIdsList)
        val remoteContent = when(response) {
            is DataResponseStatus.Success -> response.data
            is DataResponseStatus.Failure -> return DataResponseStatus.failure(response.errorMessage, response.errorCode)
        }

        val newOrdersList = remoteContent.ordersList
        Log.e("hello", "getDataFromRemoteAndSaveAndGetFromLocalStorage: $newOrdersList")
        insertAllDetails(newOrdersList)

        val unassignedOrdersIds = remoteContent.removeObjectIdsList
        // A null removal list means no reassignment update is made; otherwise every listed id is
        // handed to updateAllReassignedOrders.
        unassignedOrdersIds?.let {
            repository.updateAllReassignedOrders(it)
        }

        val lastUpdatedAtTime = remoteContent.lastUpdatedAt
        // If the response has no lastUpdatedAt, the old time stays, so the next sync asks from the
        // same point again.
        lastUpdatedAtTime?.let {
            preference.setLosOrdersListLastUpdatedTime(it)
        }

        // The result is read from the database, so it includes orders kept from earlier syncs, not
        // only those in this response.
        return repository.getLosOrderListFromLocal()
    }

    private suspend fun insertAllDetails(data: List<LosOrdersResponseDetailsContent>?) {
        data ?: return
        for(losOrderDetails in data) {
            val orderId = insertLosOrderDetails(losOrderDetails)
            // Child rows are written only for a Success with a positive id. A failure, Success(0)
            // or the -1 returned for an id-less status-0 order skips containers, customer and
            // products, and the loop goes on with the next order.
            if(orderId is DataResponseStatus.Success && orderId.data > 0) {

                losOrderDetails.containersList?.run {
                    insertContainerList(orderId.data, this)
                }

                losOrderDetails.customerDetails?.let {
                    // The location list may be null and is passed on unchanged with the customer.
                    insertCustomerDetails(orderId.data, it, losOrderDetails.customerLocationList)
                }

                losOrderDetails.productsList?.run {
                    insertProductDetails(orderId.data, this)
                }

            }
        }
    }

    private suspend fun insertLosOrderDetails(losOrderDetails: LosOrdersResponseDetailsContent): DataResponseStatus<Long> {
        // Status 0: cancel the order locally if it is already stored, otherwise store it
        return if(losOrderDetails.status == 0) {
            // Returning -1 here makes insertAllDetails skip all child rows for an order that has
            // no id.
            val orderId = losOrderDetails.id ?: return DataResponseStatus.success(-1L)
            when(repository.isOrderPresent(orderId)) {
                true -> {
                    repository.cancelOrder(orderId)
                    // A cancelled order that is already stored returns its own id, so its child
                    // rows are still written under that id when it is positive.
                    DataResponseStatus.success(orderId)
                }
                false -> repository.insertLosOrderDetails(losOrderDetails)
            }
        } else {
            repository.insertLosOrderDetails(losOrderDetails)
        }
    }

    private suspend fun insertCustomerDetails(
        insertedOrderId: Long,
        customerContent: LosOrderCustomerContent,
        customerLocationList: List<Double>?
    ): DataResponseStatus<Long> {
        return repository.insertCustomerDetails(insertedOrderId, customerContent, customerLocationList)
    }

    private suspend fun insertContainerList(insertedOrderId: Long, containerContent: List<LosContainerContent?>): DataResponseStatus<LongArray> {
        // Null entries are dropped, so the repository only receives real containers.
        return repository.insertContainerList(insertedOrderId, containerContent.filterNotNull())
    }

    private suspend fun insertProductDetails(insertedOrderId: Long, productContent: List<LosProductDetailsRemoteContent>): DataResponseStatus<LongArray> {
        return repository.insertProductList(insertedOrderId, productContent)
    }

}
