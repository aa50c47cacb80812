/*
 * Maps a list of server delivery items onto database rows through InstantDao. syncData drives the
 * work: for each item it builds the parent row with getInstant, then passes the id the DAO returns
 * to the three child builders. The builders only read the response item and share no state.
 * Customer and parent-id fields use non-null assertions, while product and container lists
 * tolerate nulls.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant.model

import deliveryapp.talbebex.`in`.deliveryapp.db.instant.Instant
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantContainer
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.InstantPackedProducts

/**
 * Writes each server item into InstantDao tables: first the Instant row, then its customer, packed
 * products and containers keyed by the returned row id.
 */
class InstantResponseModelConverter(private val dao: InstantDao) {
     /**
      * Items are written one at a time in list order with no rollback here. If an item throws, the
      * loop stops, and rows already written for earlier items, and possibly this item's parent
      * row, stay stored.
      */
     fun syncData(instantResponse: List<InstantResponseModelItem>) {
         for (instant in instantResponse) {
             // Child rows use the id returned here, not instant.id, so they reference the row
             // insertInstant reports.
             val id =  dao.insertInstant(getInstant(instant))

             // child rows are only stored when the instant row was inserted
             if (id > 0)
             {
                 // A null customer, or a customer with a null id, throws NullPointerException
                 // after the parent row was inserted.
                 dao.insertInstantCustomer(getInstantCustomer(instant, id))
                 dao.insertInstantPackedProducts(getInstantPackedProducts(instant, id))
                 dao.insertInstantContainer(getContainersItem(instant,id))
             }

        }
    }


     /**
      * A null id throws here before anything is inserted. customerLocation is read as index 0 for
      * longitude and index 1 for latitude, so a list with fewer than two entries throws. needOtp
      * is normalised: "TRUE" or true becomes "true", while null or any other text becomes "false".
      * A missing orderSequence is stored as 0.
      */
     private fun getInstant(instant : InstantResponseModelItem): Instant {
         return Instant(
             orderId = instant.id!!,
             trackingInfoId = instant.trackingInfoId,
             status = instant.status,
             franchiseId = instant.franchiseId,
             date = instant.date,
             customerLocationLon = instant.customerLocation?.get(0),
             customerLocationLat = instant.customerLocation?.get(1),
             deliveryInstruction = instant.deliveryInstruction.toString(),
             orderType = instant.orderType,
             needOTP = instant.needOtp.toString().toBoolean().toString(),
             package_id = instant.packageId,
             whatsAppCodAmount = instant.whatsAppCodAmount,
             orderSequence = instant.orderSequence ?: 0,
             clubOrderId = instant.clubOrderId

         )
    }

     private fun getInstantCustomer(instant : InstantResponseModelItem , instantId : Long): InstantCustomer {
        return InstantCustomer(
            id = instant.customer!!.id!!,
            instant_id = instantId,
            customerId = instant.customer!!.customerId,
            name = instant.customer!!.name,
            phone = instant.customer!!.phone,
            googleDistance = instant.customer!!.googleDistance,
            address = instant.customer!!.address,

        )
    }

     /**
      * A null packedProducts list yields an empty list. A null entry, or one without a product,
      * still adds a row with id 0 and null fields.
      */
     private fun getInstantPackedProducts(
            instant: InstantResponseModelItem,
            instantId: Long
    ): List<InstantPackedProducts> {
        val packedProductsList = ArrayList<InstantPackedProducts>()

        instant.packedProducts?.forEach {
            packedProductsList.add(
                InstantPackedProducts(
                    id = it?.product?.id ?: 0,
                    instantId = instantId,
                    name = it?.product?.name,
                    isFnv = it?.product?.isFnv,
                    barcode = it?.product?.barcode,
                    scanRequired = it?.product?.scanRequired,
                    quantity = it?.quantity
                )
            )
        }

        return packedProductsList
    }


    /**
     * A null containers list yields an empty list. A null entry or null type becomes a row with
     * type 0, and null typeName and count stay null.
     */
    private fun getContainersItem(
        instant: InstantResponseModelItem,
        instantId: Long
    ): List<InstantContainer> {
        val containersItem = ArrayList<InstantContainer>()

        instant.containers?.forEach {
            containersItem.add(
                InstantContainer(
                    type = it?.type ?: 0,
                    instant_id = instantId,
                    type_name = it?.typeName,
                    count = it?.count
                )
            )
        }

        return containersItem
    }
}
