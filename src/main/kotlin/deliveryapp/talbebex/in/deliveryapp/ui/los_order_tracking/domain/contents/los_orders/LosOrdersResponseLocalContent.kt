/*
 * Bundles an order's details, customer, products and containers into one value with no nullable
 * fields.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.los_order_tracking.domain.contents.los_orders

/**
 * Only orderDetails is var, so it alone can be reassigned.
 */
data class LosOrdersResponseLocalContent(
    var orderDetails: LosOrdersDetailsLocalContent,
    val customerDetails: LosCustomerLocalContent,
    val productsDetailsList: List<LosOrderProductLocalContent>,
    val containerDetailsList: List<LosOrdersContainerLocalContent>
)
