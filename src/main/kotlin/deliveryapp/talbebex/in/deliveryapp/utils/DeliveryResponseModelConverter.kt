/*
 * Turns a server DeliveryResponse into local rows for deliveries, customers, containers, product
 * lines and live complaints, and writes them through DeliveryDao. Both sync methods read the whole
 * product catalog once, map each delivery through the private builders, and only then insert one
 * batch per table. The catalog is used only to derive each delivery's orderType. A delivery with a
 * null id, customer or customer id throws during mapping, before any insert.
 * syncDailyPerformanceData separately empties and refills the daily performance table.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.util.Log
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.gson.Gson
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainersItem
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Customer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Deliveries
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryLiveComplaint
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryProductItem
import deliveryapp.talbebex.`in`.deliveryapp.db.product.ProductDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.model.DeliveriesItem
import deliveryapp.talbebex.`in`.deliveryapp.model.DeliveryResponse
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceEntity
import deliveryapp.talbebex.`in`.deliveryapp.ui.daily_performance.model.DailyDbPerformanceResponse

/**
 * Keeps no state besides the two DAOs, so its public methods can be called in any order and
 * repeated.
 */
class DeliveryResponseModelConverter(
    private val dao: DeliveryDao,
    private val productDao: ProductDao
) {

    /**
     * Reads the catalog, runs the removal step, maps every non-null delivery into four lists and
     * then inserts them. Only the delivery rows are filtered by updatedDeliveries.
     */
    suspend fun syncData(
        deliveryResponse: DeliveryResponse,
        updatedDeliveries: List<Long>,
        timeSlot: Int,
        preferenceDataStore: PreferenceDataStore
    ) {

        val deliveriesList = ArrayList<Deliveries>()
        val customerList = ArrayList<Customer>()
        val containerList = ArrayList<ContainersItem>()
        val deliveryProductList = ArrayList<DeliveryProductItem>()

        // Loaded once per sync and filtered per delivery, instead of querying the catalog for each
        // delivery.
        val products = productDao.getAllProduct()

        // A null or empty removeObjectIds skips the delete. The delete is limited to the given
        // timeSlot and runs before mapping, so it has already been issued even if a later mapping
        // step throws.
        deliveryResponse.removeObjectIds?.let {
            if (it.isNotEmpty()) {
                Log.d("removeObjects", "ids found")
                dao.deletePendingDelivery(timeSlot, it)
            }
        }

        Log.d("delivery_list", deliveryResponse.deliveries?.size.toString())
        deliveryResponse.deliveries?.forEach {
            it?.let { delivery ->
                val productIds =  delivery.deliveryProduct?.map { it?.productId }
                val filterProduct = products.filter { productIds?.contains(it.id) == true }

                // The four builders run in this order for each delivery. The getCustomer call
                // throws when customer or its id is null.
                deliveriesList.add(getDeliveries(delivery, filterProduct))
                customerList.add(getCustomer(delivery))
                containerList.addAll(getContainersItem(delivery))
                deliveryProductList.addAll(getDeliveryProduct(delivery))
            }
        }

        // Deliveries whose ids are in updatedDeliveries are not written again
        val updatedIds = updatedDeliveries.map { it.toInt() }.toSet()
        // Only the Deliveries rows are dropped. For example, updatedDeliveries [5, 9] removes
        // deliveries 5 and 9 from the insert, while their customer, container and product rows are
        // still inserted.
        val updatedDeliveriesList =
            deliveriesList.filter { !updatedIds.contains(it.id) }

        // No insert runs until every delivery has been mapped, so a mapping exception leaves all
        // four tables untouched.
        dao.insertDeliveryList(updatedDeliveriesList)
        dao.insertCustomerList(customerList)
        dao.insertContainersItem(containerList)
        dao.insertDeliveryProductItem(deliveryProductList)
    }

    /**
     * Unlike syncData, nothing is deleted first: the server lists only the complaints above the highest one stored, and
     * the stored ones keep their remarks. As in syncData, deliveries in updatedDeliveries (marked on
     * this device) keep their row; every other delivery is marked isComplaintAttached = 1 and
     * isLiveComplaint = true.
     */
    suspend fun syncLiveComplaintDeliveries(deliveryResponse: DeliveryResponse, updatedDeliveries: List<Long>) {
        val deliveriesList = ArrayList<Deliveries>()
        val customerList = ArrayList<Customer>()
        val containerList = ArrayList<ContainersItem>()
        val deliveryProductList = ArrayList<DeliveryProductItem>()
        val deliveryLiveComplaintList = ArrayList<DeliveryLiveComplaint>()
        // Loaded once for the whole response, as in syncData.
        val products = productDao.getAllProduct()

        deliveryResponse.deliveries?.forEach {
            it?.let {
                val productIds =  it.deliveryProduct?.map { it?.productId }
                val filterProduct = products.filter { productIds?.contains(it.id) == true }
                // Passing true marks each row as a live complaint and sets isComplaintAttached to
                // 1.
                deliveriesList.add(getDeliveries(it, filterProduct, true))
                customerList.add(getCustomer(it))
                containerList.addAll(getContainersItem(it))
                deliveryProductList.addAll(getDeliveryProduct(it))
                // Complaints come from the delivery's complaint list. A delivery without
                // complaints adds nothing.
                deliveryLiveComplaintList.addAll(getDeliveriesComplaints(it))
            }
        }
        // The match is on Long here, so delivery id 7 is skipped when updatedDeliveries contains
        // 7L.
        dao.insertDeliveryList(deliveriesList.filter { it.id.toLong() !in updatedDeliveries })
        dao.insertCustomerList(customerList)
        // Complaint rows are inserted whether or not their delivery row was filtered out above.
        dao.insertDeliveriesLiveComplaints(deliveryLiveComplaintList)
        dao.insertContainersItem(containerList)
        dao.insertDeliveryProductItem(deliveryProductList)
    }

    /**
     * orderType lists at most one "Dairy", one "Fnv" and one "Frozen", always in that order. For
     * example, one product without packaging and one packaged frozen product give "Dairy, Frozen".
     * An empty list gives "".
     */
    private fun getDeliveries(deliveries: DeliveriesItem, productList: List<Products> ,isComplaintList : Boolean = false): Deliveries {
        // Each of the three passes stops at its first match, so each label is added at most once
        // whatever the number of products.
        var productFetched = ""
        if (productList.isNotEmpty()) {
            for (product in productList) {
                // A product that needs no packaging counts as Dairy. As the first pass, it assigns
                // instead of appending.
                if (!product.is_packaging_required) {
                    productFetched = "Dairy"
                    break
                }
            }
        }
        if (productList.isNotEmpty()) {
            for (product in productList) {
                // Fnv means packaging required and not frozen. The comma is added only when Dairy
                // was already set.
                if (product.is_packaging_required && !product.is_frozen) {
                    productFetched += if (productFetched.isEmpty()) "Fnv" else ", Fnv"
                    break
                }
            }
        }
        if (productList.isNotEmpty()) {
            for (product in productList) {
                // Frozen means packaging required and frozen. With no Dairy or Fnv match, this
                // gives just "Frozen".
                if (product.is_packaging_required && product.is_frozen) {
                    productFetched += if (productFetched.isEmpty()) "Frozen" else ", Frozen"
                    break
                }

            }
        }
        Log.d("productFetched","order type"+ productFetched+" size "+productList.size)
        // earlyTime and lateTime are set only when preferredTime has exactly two entries, and are
        // "" otherwise. A null preferredTime gives the text "null". stdTime and preferredTime read
        // up to two entries from any non-empty list. frozenContainers is serialized even when null,
        // which Gson writes as "null", while missing containers give "".
        return Deliveries(
            id = deliveries.id!!,
            customerID = deliveries.customer?.id,
            date = deliveries.date,
            timeSlotId = deliveries.timeSlotId,
            routeId = deliveries.routeId,
            change = deliveries.change,
            earlyTime = deliveries.preferredTime?.let { if (it.size == 2) it[0] else "" }.toString(),
            lateTime = deliveries.preferredTime?.let { if (it.size == 2) it[1] else "" }.toString(),
            run = deliveries.run,
            changeType = deliveries.change ?: "",
            whatsappCodAmount = deliveries.whatsappCodAmount ?: 0.0,
            priority = deliveries.priority,
            cash_pickup_hp = deliveries.cashPickupHp,
            packageCode = deliveries.packageCode,
            franchise_id = deliveries.franchiseId,
            doorBell = deliveries.doorBell,
            bottleToCollect = 0,
            isFnv = deliveries.isFnv,
            isComplaintAttached = if (isComplaintList) 1 else 0,
            insulatedBagUid = deliveries.insulatedBagUid,
            timeSlot = deliveries.timeSlot,
            stdTime = deliveries.stdTime?.let { if (it.isNotEmpty()) it.take(2).joinToString(",") else null },
            preferredTime = deliveries.preferredTime?.let { if (it.isNotEmpty()) it.take(2).joinToString(",") else null },
            updatedAt = deliveries.updatedAt ?: 0,
            orderType = productFetched,
            containers = if (!deliveries.containers.isNullOrEmpty()) Gson().toJson(deliveries.containers) else "",
            frozenContainers = Gson().toJson(deliveries.frozenContainers),
            category = deliveries.category ?: "",
            reassignedOrder = deliveries.reassignedOrder ?: false,
            earlyCustomer = deliveries.earlyCustomer ?: false,
            forceCashCollection = deliveries.forceCashCollection,
            breachOrderValue = deliveries.breachOrderValue,
            otp = deliveries.otp,
            sequence = deliveries.sequence,
            usualTime = deliveries.usualTime,
            isLiveComplaint = isComplaintList
        )
    }

    /**
     * Both the inner customer and the final result are force-unwrapped, so a null customer or
     * customer id throws NullPointerException.
     */
    private fun getCustomer(deliveries: DeliveriesItem): Customer {
        return deliveries.customer!!.id?.let {
            Customer(
                id = it,
                deliveriesId = deliveries.id!!,
                uid = deliveries.customer.uid,
                name = deliveries.customer.name,
                phone = deliveries.customer.phone,
                address = deliveries.customer.address,
                area = deliveries.customer.area,
                walletBalance = deliveries.customer.walletBalance,
                remarks = deliveries.customer.remarks,
                voiceNote = deliveries.customer.voiceNote,
                onBoardingDate = deliveries.customer.onBoardingDate,
                location = deliveries.customer.location?.let {
                    // The two entries are stored swapped. For example, [72.8, 19.0] becomes
                    // "19.0,72.8". A one-entry list throws because it[1] is read, and an empty
                    // list gives null.
                    if (it.isNotEmpty()) {
                        "${it[1]},${it[0]}"
                    } else null
                },
                callBeforeDelivery = deliveries.customer.callBeforeDelivery,
                ringBell = deliveries.customer.ringBell,
                preferenceId = deliveries.customer.preferenceId,
                prefPlacePicCustomer = deliveries.customer.prefPlacePicCustomer,
                preferredDbUrl = deliveries.customer.preferredDbUrl,
                inHandDelivery = deliveries.customer.inHandDelivery,
                newLocation = deliveries.customer.newLocation?.let {
                    // Stored in the same swapped "second,first" form as location, with the same
                    // empty and one-entry behaviour.
                    if (it.isNotEmpty()) {
                        "${it[1]},${it[0]}"
                    } else null
                }
            )
        }!!
    }

    /**
     * A delivery with a frozen container and two plain containers gives three rows: the
     * FROZEN_CONTAINER row first, then two CONTAINER rows. A null entry in containers still adds a
     * row whose fields are all null.
     */
    private fun getContainersItem(deliveries: DeliveriesItem): List<ContainersItem> {
        val items = mutableListOf<ContainersItem>()

        if (deliveries.frozenContainers != null) {
            items.add(
                ContainersItem(
                    deliveryId = deliveries.id!!,
                    typeName = deliveries.frozenContainers.typeName,
                    count = deliveries.frozenContainers.count,
                    type = deliveries.frozenContainers.type,
                    containerType = "FROZEN_CONTAINER"
                )
            )
        }

        deliveries.containers?.forEach {
            items.add(
                ContainersItem(
                    deliveryId = deliveries.id!!,
                    typeName = it?.typeName,
                    count = it?.count,
                    type = it?.type,
                    containerType = "CONTAINER"
                )
            )
        }

        return items
    }

    /**
     * A null deliveryProduct gives an empty list. A null entry or null productId throws. quantity
     * and changeType are copied unchanged.
     */
    private fun getDeliveryProduct(deliveries: DeliveriesItem): List<DeliveryProductItem> {
        return deliveries.deliveryProduct?.map {
            DeliveryProductItem(
                productId = it?.productId!!,
                deliveryId = deliveries.id!!,
                quantity = it.quantity,
                changeType = it.changeType
            )
        } ?: listOf()
    }

    /**
     * Deletes every row before inserting, so an empty list leaves the table empty. Rows are
     * inserted one call at a time, in list order.
     */
    fun syncDailyPerformanceData(dailyPerformanceData: List<DailyDbPerformanceResponse>) {
        dao.deleteDailyPerformanceTable()
        dailyPerformanceData.forEach {
            insertDailyPerformanceItem(it)
        }
    }

    /**
     * Copies the response fields one to one. Nothing is derived or defaulted here.
     */
    private fun insertDailyPerformanceItem(responseModel: DailyDbPerformanceResponse) {
        dao.insertDailyPerformance(
            DailyDbPerformanceEntity(
                date = responseModel.date,
                wrongBucketComplaint = responseModel.wrongBucketComplaint,
                dbScore = responseModel.dbScore,
                perfIncentive = responseModel.perfIncentive,
                attIncentive = responseModel.attIncentive,
                houseHoldIncentive = responseModel.houseHoldIncentive,
                conversionIncentive = responseModel.conversionIncentive,
                ldComplaint = responseModel.ldComplaint,
                ndComplaint = responseModel.ndComplaint
            )
        )
    }

    /**
     * deliveryId is taken from each complaint and not from the enclosing delivery's id. A null
     * complaint list gives an empty list.
     */
    private fun getDeliveriesComplaints(deliveries: DeliveriesItem): List<DeliveryLiveComplaint> {
        return deliveries.complaint?.map {
            DeliveryLiveComplaint(
                concernLevel1Id = it.concernLevel1Id,
                concernLevel1Name = it.concernLevel1Name,
                complaintId = it.complaintId,
                dbRemark = it.dbRemark,
                complaintNumber = it.complaintNumber,
                deliveryId = it.deliveryId
            )
        } ?: listOf()
    }
}
