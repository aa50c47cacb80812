/*
 * Turns delivery-boy inventory responses into InventoryProducts rows, which it saves through
 * InventoryProductsDao, and builds a list of scannable Container objects alongside them. For each
 * response, syncData deletes the stored rows for that response's run and clears the shared
 * container list. It then builds three groups of rows: dairy rows joined with AllProducts looked
 * up by id, Fnv rows from package details that have no insulated bag, and frozen rows from
 * insulated bags. The Fnv and frozen builders both append to fnvContainerList, so after syncData
 * returns that list holds only the containers of the last response processed.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan_demand.model

import android.util.Log
import com.cd.utility.localstorage.PreferenceDataStore
import com.talbebex.cdlogger.main.CDLogger
import deliveryapp.talbebex.`in`.deliveryapp.db.AllProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.boyInventoryProduct.BoyInventoryProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerNameStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProducts
import deliveryapp.talbebex.`in`.deliveryapp.db.inventoryProduct.InventoryProductsDao
import deliveryapp.talbebex.`in`.deliveryapp.db.product.AllProductsDao

class InventoryProductModelConvertor(
    private val inventoryProductDao: InventoryProductsDao,
    private val allProductsDao: AllProductsDao,
    private val preferenceDataStore: PreferenceDataStore
) {

    /**
     * Shared output read after syncData, filled by getFnvProductList and getFrozenProductList and
     * cleared at the start of each response; an empty input list leaves it untouched.
     */
    val fnvContainerList: ArrayList<Container> = arrayListOf()

    suspend fun syncData(
        inventoryProductResponse: List<BoyInventoryProductResponse>,
        timeSlot: Int,
        deliveryRun: Int
    ) {
        inventoryProductResponse.forEach { response ->
            val deliveryRun = response.deliveryRun ?: 1
            // Deleting before the insert keeps rows from an earlier sync of the same run from
            // remaining next to the fresh ones.
            inventoryProductDao.deleteInventoryProducts(deliveryRun)
            fnvContainerList.clear()
            val dairyProductList = response.products
            val fnvProductList = response.packageDetails
            val frozenProductList = response.insulatedBagDetails

            val products = arrayListOf<InventoryProducts>()

            val listOfDairyProducts =
                getDairyProducts(dairyProducts = dairyProductList, timeSlot, deliveryRun)
            val listOfFnvProducts =
                getFnvProductList(fnvProducts = fnvProductList, timeSlot, deliveryRun)
            // A null or empty bag list skips the builder and yields an empty list, so no frozen
            // containers are added for this response.
            val listOfFrozenProducts =
                if (frozenProductList.isNullOrEmpty()) arrayListOf() else getFrozenProductList(
                    frozenDetails = frozenProductList?.let { ArrayList(it) },
                    timeSlot,
                    deliveryRun
                )

            if (fnvContainerList.isNotEmpty()) {
                if (fnvContainerList.size > 1) {
                    // Titles compare as strings, so "10" sorts before "9".
                    fnvContainerList.sortBy { it.title }
                }
            }
            if (listOfFnvProducts.isNotEmpty()) {
                if (listOfFnvProducts.size > 1) {
                    listOfFnvProducts.sortBy { it.name }
                }
            }
            if (listOfFrozenProducts.isNotEmpty()) {
                if (listOfFrozenProducts.size > 1) {
                    // Names are insulated bag uids parsed as Int, so a non-numeric uid throws
                    // NumberFormatException here; a lone frozen row is never parsed because of the
                    // size check.
                    listOfFrozenProducts.sortBy { it.name.toInt() }
                }
            }
            // Rows are inserted in the order dairy, then Fnv, then frozen, through a single DAO
            // call.
            products.addAll(listOfDairyProducts)
            products.addAll(listOfFnvProducts)
            products.addAll(listOfFrozenProducts)

            inventoryProductDao.addAllInventoryProducts(products)
        }
    }

    /**
     * Works in two passes: it collects every id and fetches the catalogue products in one DAO
     * query, then matches each response item by a linear scan. Output keeps response order, and
     * items with no catalogue match are logged and dropped.
     */
    private suspend fun getDairyProducts(
        dairyProducts: List<BoyInventoryProduct>?,
        timeSlot: Int,
        deliveryRun: Int
    ): List<InventoryProducts> {
        val dairyList = arrayListOf<InventoryProducts>()
        val idList = arrayListOf<Int>()

        dairyProducts?.forEach { product ->
            idList.add(product.productId ?: 0)
        }

        val allDairyProducts = allProductsDao.getProducts(idList)

        dairyProducts?.forEach { product ->
            var allProduct: AllProducts? = null
            for (dairyProduct in allDairyProducts) {
                if (dairyProduct.id == product.productId) {
                    allProduct = dairyProduct
                    break
                }
            }

            if (allProduct != null) {
                // Quantities missing from the response are stored and shown as 0; for example
                // order 3 and taken 2 give "Order Qty- 3 PKT     Taken Qty- 2 PKT".
                dairyList.add(
                    InventoryProducts(
                        productId = product.productId ?: 0,
                        name = allProduct.name,
                        file = allProduct.file,
                        onBoardingFrom = allProduct.onBoardingFrom,
                        onBoardingTo = allProduct.onBoardingTo,
                        orderQty = product.orderQty ?: 0,
                        saleQty = product.saleQty ?: 0,
                        takenQty = product.taken ?: 0,
                        description = "Order Qty- ${product.orderQty ?: 0} PKT     Taken Qty- ${product.taken ?: 0} PKT",
                        deliveryRun = deliveryRun,
                        containerType = getDairyCategory(allProduct.categoryId),
                        timeSlotId = timeSlot,
                        qrCodes = emptyList()
                    )
                )
            } else {
                // Logs to both CDLogger and logcat, and the item produces no row.
                CDLogger.logEvent("product with product id ${product.productId} not found")
                Log.e("abc", "getDairyProducts: issue with product id :- ${product.productId}")
            }
        }

        return dairyList
    }

    /**
     * Only the three listed category ids map to milk_and_milk_products; any other id, including
     * null, falls to staples_and_pulses.
     */
    private fun getDairyCategory(categoryId: Int?): String {
        val milkCategoryList = listOf<Int>(35, 81, 39)
        return if (categoryId != null && milkCategoryList.contains(categoryId))
            "milk_and_milk_products"
        else "staples_and_pulses"
    }

    /**
     * Produces one row and one Container per package that has no insulated bag, has a code, and
     * has at least one container detail whose count is not 0. An empty containerDetails list also
     * skips the package.
     */
    private suspend fun getFnvProductList(
        fnvProducts: List<PackageDetails>?,
        timeSlot: Int,
        deliveryRun: Int
    ): ArrayList<InventoryProducts> {
        val fnvList = arrayListOf<InventoryProducts>()
        // This local list shadows the field and is merged into it only after every package is
        // processed.
        val fnvContainerList = arrayListOf<Container>()
        fnvProducts
            ?.filter { it.insulatedBagUid == null }
            ?.forEach { product ->
                val title = product.code ?: return@forEach
                val containerDetails = product.containerDetails
                if (containerDetails.none { it.count != 0 }) {
                    return@forEach
                }
                // Taken quantity is all or nothing: a verified package with 3 boxes records 3
                // taken, and an unverified one records 0.
                val boxTakenVerified = product.boxTakenVerified ?: false
                val boxDescription = containerDetails.joinToString(
                    separator = ", "
                ) { container -> "${container.typeName}- ${container.count}" }
                val customerId = product.customerId
                // Generating ContainerNameStatus list
                val containerList = mutableListOf<ContainerNameStatus>().apply {
                    // Box numbers run on across all detail types. Details A×2 and B×1 give codes
                    // customerId@1, @2 and @3, typed A, A and B.
                    var boxNumber = 1
                    containerDetails.forEach { detail ->
                        repeat(detail.count ?: 0) {
                            add(
                                ContainerNameStatus(
                                    qrCode = "$customerId@$boxNumber",
                                    type = detail.typeName ?: "",
                                    number = boxNumber.toString(),
                                    isScanned = false
                                )
                            )
                            boxNumber++
                        }
                    }
                }

                val containerQuantity = containerList.size
                val qtyTaken = if (boxTakenVerified) containerQuantity else 0

                fnvContainerList.add(
                    Container(
                        title = title.toString(),
                        subHeading = boxDescription,
                        containersNameStatusList = containerList,
                        containerType = "Fnv",
                        currentCount = 0,
                        maxCount = containerQuantity
                    )
                )

                val itemQrIds = arrayListOf<String>()
                for (qrCode in product.qrCodes) {
                    val parts = qrCode.split("@")
                    // A code is kept only if it has at least five "@"-separated segments;
                    // "a@b@c@d@e" becomes "c@e".
                    if (parts.size < 5) continue
                    val id = parts[2] + "@" + parts[4]
                    if (id.isNotBlank()) {
                        itemQrIds.add(id)
                    }
                }

                fnvList.add(
                    InventoryProducts(
                        productId = title ?: 0,
                        name = title.toString(),
                        description = boxDescription,
                        file = "",
                        onBoardingFrom = "",
                        onBoardingTo = "",
                        orderQty = containerQuantity,
                        takenQty = qtyTaken,
                        saleQty = 0,
                        deliveryRun = deliveryRun,
                        containerType = "Fnv",
                        timeSlotId = timeSlot,
                        qrCodes = itemQrIds
                    )
                )
            }
        // The qualified this is needed to reach the field past the local list of the same name.
        this@InventoryProductModelConvertor.fnvContainerList.addAll(fnvContainerList)
        return fnvList
    }

    /**
     * Each bag with a non-empty uid and non-empty pckgInfo gives one row with all quantities 0 and
     * one Container. Bags failing either check are skipped without logging.
     */
    private suspend fun getFrozenProductList(
        frozenDetails: List<InsulatedBagDetails>?,
        timeSlot: Int,
        deliveryRun: Int
    ): ArrayList<InventoryProducts> {
        val frozenList = arrayListOf<InventoryProducts>()
        frozenDetails?.forEach { product ->
            product.insulatedBagUid?.takeIf { it.isNotEmpty() }?.let { insulatedBagUid ->
                product.pckgInfo?.takeIf { it.isNotEmpty() }?.let { pckgInfo ->

                    val description = pckgInfo.joinToString(separator = ", ") {
                        "Packet ID- ${it.code}, Packets- ${it.count}"
                    }
                    frozenList.add(
                        InventoryProducts(
                            productId = 0,
                            name = insulatedBagUid,
                            description = description,
                            file = "",
                            onBoardingFrom = "",
                            onBoardingTo = "",
                            orderQty = 0,
                            saleQty = 0,
                            takenQty = 0,
                            deliveryRun = deliveryRun,
                            containerType = "Frozen",
                            timeSlotId = timeSlot,
                            qrCodes = emptyList()
                        )
                    )

                    // A bag is scanned as a single unit, so its one entry uses the bag uid itself
                    // as the QR code and maxCount comes out as 1.
                    val extractedList = mutableListOf<ContainerNameStatus>().apply {
                        add(
                            ContainerNameStatus(
                                qrCode = insulatedBagUid, type = "Insulated Bag",
                                number = "1",
                                isScanned = false
                            )
                        )
                    }
                    val container = Container(
                        title = insulatedBagUid,
                        subHeading = description,
                        containersNameStatusList = extractedList,
                        containerType = "Frozen",
                        currentCount = 0,
                        maxCount = extractedList.size
                    )
                    // Unlike the Fnv builder, this writes straight into the shared field, after
                    // the Fnv containers have already been merged in.
                    fnvContainerList.add(container)
                }
            }
        }
        return frozenList
    }

}
