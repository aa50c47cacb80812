/*
 * Turns each paged cash-pickup fetch result into a UI state posted to the view model's cash
 * deliveries LiveData, and syncs local cash storage. The caller shares the page and hasNextPage
 * refs with this collector, so a loop that drives repeated fetches sees the changes made here. A
 * success either advances the page or clears hasNextPage, and any error clears hasNextPage, which
 * lets that loop stop. Only when no next page remains does it read the stored cash deliveries from
 * the repository and post them as SUCCESS.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * The Ref holders are mutable and shared by reference, so increments and flag changes made here
 * reach the caller that created them.
 */
class CashPickUpListCollector<T : Any>(
    private val page: Ref.IntRef,
    private val vm: HomeVM,
    private val hasNextPage: Ref.BooleanRef
) : FlowCollector<Result<CashCollectPickupResponse>> {
    override suspend fun emit(value: Result<CashCollectPickupResponse>) {

        // Loading posts LOADING and leaves the page and the flag unchanged.
        if (value is Result.Loading) {
            Log.e(
                "abc loading",
                "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}"
            )
            vm._getCashDeliveriesData.postValue(BaseState(LoadingState.LOADING))

        } else if (value is Result.NetworkError) {
            // A network error posts a fixed message and does not post any stored data.
            vm._getCashDeliveriesData.postValue(
                BaseState(
                    LoadingState.ERROR,
                    "Something went wrong"
                )
            )
            // Clearing the flag ends paging after a failure.
            hasNextPage.element = false

        } else if (value is Result.Error) {
            // A server error passes its detail through as the error message.
            vm._getCashDeliveriesData.postValue(
                BaseState(LoadingState.ERROR, value.detail)
            )
            Log.d("cash_error", value.detail.toString())
            hasNextPage.element = false

        } else if (value is Result.Success) {
            Log.e(
                "abc success 1",
                "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}"
            )

            val response = value.data
            // Null or empty results skip the insert but still go through the removal, timestamp
            // and paging steps below.
            response.results?.let {
                if (it.isNotEmpty()) {
                    vm.cashSync.addAllCashCollection(it)
                    Log.e(
                        "abc success 2",
                        "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}"
                    )
                }
            }

            // Processing removed IDs
            response.removeIds?.let {
                if (it.isNotEmpty()) {
                    // Server-listed removals are applied to local storage for each page.
                    vm.cashSync.removeCashCollectionIds(it)
                    Log.e(
                        "abc success 3",
                        "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}"
                    )
                }
            }

            // Updating the last updated timestamp
            vm.storeLastCashUpdatedAt(value.data.lastUpdatedAt ?: Utils.todayDate().time)
            // The sync time is always the current time, while the last-updated value just above
            // uses the server's value when present and today otherwise.
            vm.storeCashLastSyncTime(Utils.todayDate().time)
            Log.e(
                "abc success 4",
                "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}"
            )


            // Managing pagination based on the presence of a next page
            if (!value.data.next.isNullOrEmpty()) {
                // A non-null, non-empty next advances the page, for example from 1 to 2, for the
                // following fetch, and hasNextPage keeps its value.
                page.element++
            } else {
                hasNextPage.element = false
            }
            Log.e(
                "abc success 5",
                "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}"
            )


            // Intermediate pages post nothing after LOADING. Only the last page, where next is
            // null or empty, posts the full local list.
            if (!hasNextPage.element) {
                val dataList = vm.repository.getCashDelivery()
                vm._getCashDeliveriesData.postValue(
                    BaseState(
                        LoadingState.SUCCESS,
                        null,
                        dataList
                    )
                )

            }
        }
    }
}
