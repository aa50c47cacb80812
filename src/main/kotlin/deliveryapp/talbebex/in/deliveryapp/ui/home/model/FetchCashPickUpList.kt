/*
 * Fetches one page of cash pickups from the given url, using the shared page counter and a page
 * limit read from preferences.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper

import kotlin.jvm.internal.Ref

suspend fun HomeVM.fetchCashPickUpList(page: Ref.IntRef, url: String): CashCollectPickupResponse {
    val limit = DataStoreHelper.getCashCollectionPageLimit(getPreference())
    Log.e("abc", "postCashPickUpListData: ${page.element}  ${System.currentTimeMillis()}")
    return client.getCashPickUpList(url, page.element, limit)
}
