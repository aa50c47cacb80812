package deliveryapp.talbebex.`5`

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id, isPackagingRequired and fifoDayDiff have defaults; every other field must be passed,
 * even as null.
 */
@Parcelize
data class Product(
    val id: Int = 0,
    val isFrozen:Boolean?,
    val isFnv:Boolean?,
    val name: String?,
    val scanRequired: Boolean?,
    val sku: String?,
    val barcode:String?,
    val isPackagingRequired:Boolean?= null,
    val fifoDayDiff:Int ?= null

) : Parcelable
