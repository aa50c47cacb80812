/*
 * Plain holder for an optional container type code, type name and count.
 */
package deliveryapp.talbebex.`in`.deliveryapp.db.deliveries

class ContainerDetails(
    val type: Int? = null,
    val type_name: String? = null,
    val count: Int? = null
)
