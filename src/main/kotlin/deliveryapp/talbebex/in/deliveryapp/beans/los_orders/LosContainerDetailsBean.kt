/*
 * Parcelable, read-only record tying a numeric container type and its count to an order id;
 * typeName may be null.
 */
package deliveryapp.talbebex.`in`.deliveryapp.beans.los_orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LosContainerDetailsBean(
    val losOrderId: Long,
    val type: Int,
    val typeName: String?,
    val count: Int
) : Parcelable
