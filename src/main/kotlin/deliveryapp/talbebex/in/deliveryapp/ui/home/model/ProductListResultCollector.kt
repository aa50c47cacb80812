/*
 * Turns each emitted network result for a page of products into UI state and accumulated data.
 * Loading and error results post a state to homeVM._getDeliveryData, and errors also clear
 * hasNextPage. Success results append mapped products to allProducts and every bundle item to
 * bundledProducts, then either advance page or clear hasNextPage. The Ref holders and lists are
 * passed in, so the code that built the collector sees these changes across emissions.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.data.network.Result
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.BundledProducts

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class ProductListResultCollector(
    private val homeVM: HomeVM,
    private val hasNextPage: Ref.BooleanRef,
    private val allProducts: MutableList<AllProducts>,
    private val page: Ref.IntRef,
    private val bundledProducts: MutableList<BundledProducts>
) : FlowCollector<Result<ProductResponse>> {

    override suspend fun emit(value: Result<ProductResponse>) {
        when (value) {
            is Result.Loading -> {
                homeVM._getDeliveryData.postValue(BaseState(loadingState = LoadingState.LOADING))
            }
            is Result.NetworkError -> {
                // Clearing the flag marks paging as finished; products gathered from earlier pages
                // stay in the lists.
                hasNextPage.element = false
                homeVM._getDeliveryData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = "Something went wrong"
                    )
                )
            }
            is Result.Error -> {
                // Unlike the network error case, the shown message comes from the server's detail
                // text.
                hasNextPage.element = false
                homeVM._getDeliveryData.postValue(
                    BaseState(
                        loadingState = LoadingState.ERROR,
                        message = value.detail
                    )
                )
            }
            is Result.Success -> {
                // Missing fields get defaults: name "New Item", text fields "", flags false unless
                // exactly true, fifo_day_diff -1; a null results list adds nothing.
                allProducts.addAll(
                    value.data.results?.map {
                        AllProducts(
                            it.id,
                            it.name ?: "New Item",
                            it.sku ?: "",
                            it.is_frozen == true,
                            it.isFnv == true,
                            it.is_packaging_required == true,
                            it.barcode ?: "",
                            it.scan_required == true,
                            it.bundled_products?.map { it.name }?.toString() ?: "[]",
                            it.fifo_day_diff ?: -1,
                            it.file ?: "",
                            it.onboarding?.getOrNull(0) ?: "",
                            it.onboarding?.getOrNull(1) ?: "",
                            it.packable,
                            it.bundled_products?.map { bundledProduct ->
                                BundledProducts(
                                    bundledProduct.id,
                                    it.id,
                                    bundledProduct.is_frozen,
                                    bundledProduct.isFnv,
                                    bundledProduct.name,
                                    bundledProduct.scan_required,
                                    bundledProduct.sku,
                                    bundledProduct.barcode,
                                    bundledProduct.is_packaging_required == true,
                                    bundledProduct.fifo_day_diff,
                                    bundledProduct.file,
                                    bundledProduct.quantity,
                                    bundledProduct.packable,
                                    bundledProduct.is_mandatory_scan
                                )
                            },
                            it.categoryId,
                            it.is_mandatory_scan
                        )
                    } ?: listOf()
                )
                // The same bundle items are also flattened into the shared list, which grows
                // across pages with allProducts; products with null or empty bundles add nothing.
                value.data.results?.forEach {
                    if (it.bundled_products != null && it.bundled_products!!.isNotEmpty()) {
                        it.bundled_products!!.forEach { bundledProduct ->
                            bundledProducts.add(
                                BundledProducts(
                                    bundledProduct.id,
                                    it.id,
                                    bundledProduct.is_frozen,
                                    bundledProduct.isFnv,
                                    bundledProduct.name,
                                    bundledProduct.scan_required,
                                    bundledProduct.sku,
                                    bundledProduct.barcode,
                                    bundledProduct.is_packaging_required,
                                    bundledProduct.fifo_day_diff,
                                    bundledProduct.file,
                                    bundledProduct.quantity,
                                    bundledProduct.packable,
                                    bundledProduct.is_mandatory_scan
                                )
                            )
                        }
                    }
                }
                // A non-null next link means another page exists, so page goes from, say, 1 to 2;
                // otherwise hasNextPage is cleared, the only success path that ends paging.
                if (value.data.next != null) {
                    page.element++
                } else hasNextPage.element = false
            }
        }
    }

}
