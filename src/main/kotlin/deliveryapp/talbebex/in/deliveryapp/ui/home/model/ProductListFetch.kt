/*
 * Fetches one product page for a time slot and city, reading the page from a shared IntRef.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import kotlin.jvm.internal.Ref

class ProductListFetch(
  private val vm: HomeVM,
  private val timeSlot: Int,
  private val cityId: Int,
  private val page: Ref.IntRef,
  private val limit: Int
) {
  suspend fun invoke() = vm.client.getAllProduct(
      timeSlot, cityId, page.element, limit
  )
}
