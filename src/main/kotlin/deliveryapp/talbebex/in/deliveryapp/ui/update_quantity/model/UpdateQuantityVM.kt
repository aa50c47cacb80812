/*
 * Loads a delivery's items, lets the driver adjust what is handed over, and checks the result
 * before the next step. initData picks a path by order type: dairy and unknown types go through
 * showTodayOrder, which merges the run's inventory with the ordered items. Fnv and Frozen types
 * fill the Fnv product list and the container list directly. updateQty then checks the inventory
 * restriction, then whether anything changed, and reports the next screen as a string tag through
 * onSuccess. Compose state fields carry lists and alert text to the UI, and deliveryModel must be
 * assigned before initData, updateQty or any list check runs.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.update_quantity.model

import android.content.Context
import android.util.Log

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Container
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerNameStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.utils.APPLY_INVENTORY_RESTRICTION
import deliveryapp.talbebex.`in`.deliveryapp.utils.CURRENT_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAIRY_SCAN_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PHOTO_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.FNV_DISPLAY_TYPE
import deliveryapp.talbebex.`in`.deliveryapp.utils.SHOW_NON_ORDERED_PRODUCT
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.utils.toFloatOrDefault

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.absoluteValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class UpdateQuantityVM(
    val preference: PreferenceDataStore,
    private val repository: LocalRepository,
    val client: RemoteRepository
) : BaseViewModel() {

    /**
     * Must be assigned before initData or updateQty; reading it earlier throws
     * UninitializedPropertyAccessException, and only buildFnvFrozenContainerList checks
     * isInitialized first.
     */
    lateinit var deliveryModel: DeliveryModel

    var orderedItemList=   mutableStateOf<List<Products?>>(emptyList())
    var nonOrderedItemList= mutableStateOf<List<Products?>>(emptyList())
    var fnvProductList = mutableStateOf<List<Products?>>(emptyList())
    var fnvFrozenContainerList = mutableStateOf<List<Container?>>(emptyList())
    /**
     * Holds the dairy working list built by showTodayOrder: ordered products that need no
     * packaging, plus run inventory products appended with zero quantity; orderedItemList and
     * nonOrderedItemList are split from it.
     */
    var filteredDairyProductList=   mutableStateOf<List<Products?>>(emptyList())

    /**
     * Stays -1 until the preference read started in init completes; the stored default is 0.
     */
    var fnvDisplayType = mutableIntStateOf(-1)
    var showNonOrderedItems = mutableStateOf(false)

    /**
     * Set by isInventoryBreach and updateQty; the UI shows it when isShowAlert becomes true.
     */
    var alertMsg = mutableStateOf("")
    var isShowAlert = mutableStateOf(false)
    var hasEdits = mutableStateOf(false)
    var startDate = mutableLongStateOf(0L)
    var isChecked = mutableStateOf(true)
    val startDateStr = mutableStateOf("")
    val endDateStr = mutableStateOf("(optional)")


    /**
     * Both preference reads start here and finish asynchronously, so their state may still hold
     * the initial values when initData runs.
     */
    init {
        isShowNonOrderedItems()
        fnvDisplayType()

    }
   /**
    * Dairy and every unrecognised type load through showTodayOrder in viewModelScope; the three
    * Fnv and Frozen spellings fill their lists synchronously on the calling thread.
    */
   fun initData(){
       when(deliveryModel.delivery.orderType)
           {
               "Dairy" -> {
                   viewModelScope.launch {
                       showTodayOrder()
                   }
               }
               "Fnv", "Frozen", "Fnv, Frozen" -> {
                   // A null deliveryProduct counts as no products.
                   fnvProductList.value = deliveryModel.deliveryProduct?.map { it.getProducts() }.orEmpty()
                   // Builds on the calling thread, and getFnvContainer inside it blocks that
                   // thread while QR codes load.
                   fnvFrozenContainerList.value = buildFnvFrozenContainerList()
               }
               else -> {
                   viewModelScope.launch {
                       showTodayOrder()
                   }
               }}}

    /**
     * Includes the product when the customer's onboarding date is empty or both bounds are empty;
     * with both bounds the date must lie in the inclusive range, and with one bound only that side
     * is checked.
     */
    private fun canIncludeThisProduct(
        onBoardingFrom: String,
        onBoardingTo: String,
        onBoardingDate: String
    ): Boolean {
        if(onBoardingDate.isEmpty() || (onBoardingFrom.isEmpty() && onBoardingTo.isEmpty()))
            return true
        if (onBoardingFrom.isNotEmpty() && onBoardingTo.isNotEmpty()) {
            // Example: a date equal to onBoardingFrom and before onBoardingTo gives compareDates
            // results 0 and negative, so the product is included.
            return (compareDates(onBoardingDate, onBoardingFrom) >= 0 && compareDates(
                onBoardingDate, onBoardingTo
            )
                <= 0)
        } else {
            // Because compareDates returns 1 on a parse failure, an unreadable date passes a
            // from-only check but fails a to-only check.
            return ((onBoardingFrom.isNotEmpty() && compareDates(
                onBoardingDate, onBoardingFrom
            ) >= 0)
                    || (onBoardingTo.isNotEmpty() && compareDates(
                onBoardingDate, onBoardingTo
            ) <= 0))
        }
    }

    /**
     * Returns a negative, zero or positive number as Date.compareTo does; any parse failure,
     * including a null from parse, falls to the catch and yields 1.
     */
    private fun compareDates(dateString: String, date: String): Int {
        var comp: Int
        try {
            val format: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // take(10) keeps only the yyyy-MM-dd part, so two timestamps on the same day compare
            // as 0.
            val ld: Date? = format.parse(dateString.take(10))
            comp = ld!!.compareTo(format.parse(date.take(10)))
        } catch (e: Exception) {
            e.printStackTrace()
            comp = 1
        }
        return comp
    }


    /**
     * Reads FNV_DISPLAY_TYPE with a default of 0 and copies it into fnvDisplayType.
     */
    private fun fnvDisplayType() = launchShared(
        request = { preference.getFirstPreference(FNV_DISPLAY_TYPE, 0) },
        response = { fnvDisplayType.intValue = it })

    /**
     * Reads SHOW_NON_ORDERED_PRODUCT with a default of false into showNonOrderedItems.
     */
    private fun isShowNonOrderedItems() = launchShared(
        request = { preference.getFirstPreference(SHOW_NON_ORDERED_PRODUCT, false) },
        response = { showNonOrderedItems.value = it })

    /**
     * FNV comes first, and the frozen container numbers its entries after the current list size,
     * which is 0 or 1 here.
     */
    fun buildFnvFrozenContainerList(): ArrayList<Container> {
        // Returns an empty list when deliveryModel is not yet set, so callers need no separate
        // check.
        if (!::deliveryModel.isInitialized) return arrayListOf()

        val containerList = arrayListOf<Container>()

        // FNV
        if (deliveryModel.delivery.isOrderFnv) {
            getFnvContainer()?.let { containerList.add(it) }
        }

        // Frozen
        if (deliveryModel.delivery.isFrozen) {
            // Example: with an FNV container already added the size is 1, so frozen entries are
            // numbered from 2.
            getFrozenContainer(containerList.size)?.let { containerList.add(it) }
        }

        return containerList
    }


    /**
     * A non-numeric boxId is looked up as 0; a missing inventory product or null qrCodes gives an
     * empty list.
     */
    suspend fun getBoxQrCodes(boxId: String): List<String> {
        return repository.getInventoryProductById(boxId.toIntOrNull()?:0)?.qrCodes.orEmpty()
    }

    /**
     * Makes one entry per unit across all container types, numbered "1", "2" and so on across
     * types, each taking the next QR code in order. Example: types A count 2 and B count 1 with
     * codes q1 and q2 give (q1, A, 1), (q2, A, 2) and ("", B, 3).
     */
    private fun getFnvContainer(): Container? {
        try {
            val packageCode = deliveryModel.delivery.packageCode
            // runBlocking holds the calling thread until the repository lookup returns.
            val qrCodes: MutableList<String> = runBlocking {
                getBoxQrCodes(packageCode ?: "")
            }.toMutableList()

            val containerList = deliveryModel.delivery.containerList
            // List.toString wraps the parts in brackets, giving text like "[A- 2, B- 1]".
            val desc =  containerList.map { "${it.type_name}- ${it.count}" }.toString()

            val customerId = deliveryModel.customer?.id
            var count = 1
            val idlist = arrayListOf<ContainerNameStatus>()
            containerList.forEach {
                // A null count adds no entries for that type.
                for (i in 0 until (it.count ?: 0)) {
                    var code = qrCodes.getOrNull(0)
                    Log.d("qr_code_fnv", "code : $code")
                    var c = it.count;
                    idlist.add(ContainerNameStatus(code ?: "", it.type_name?:"", "$count", false))
                    count += 1
                    // Removing the used code makes getOrNull(0) return the next one; once the
                    // codes run out, entries get an empty code.
                    if (qrCodes.size > 0) qrCodes.removeAt(0)
                }

            }
            // An empty containerList makes containerList[0] throw; the catch below turns that into
            // a null container, so buildFnvFrozenContainerList adds nothing.
            return Container(packageCode?:"",desc,idlist,"Fnv",containerList[0].type ?: 0,containerList[0].count)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun hasTakenDairyItems(): Boolean {
        // Assumes no null entries, since !! throws on one.
        return filteredDairyProductList.value.any { it?.quantity!! > 0 }
    }

    fun hasTakenFnvItems(): Boolean {
        return fnvProductList.value.any { it?.isChecked == true }
    }

    /**
     * Counts a product only when it needs no packaging, requires scanning, has a barcode or FIFO
     * enabled, and has a positive quantity.
     */
    fun hasTakenScannableDairyItems(): Boolean {
        return (filteredDairyProductList.value.any { it != null && !it.is_packaging_required &&
                (it.scan_required == true && (it.barcode?.isNotEmpty() == true || it.isFifoEnabled) && it.quantity > 0) })
    }

    fun getTakenDairyProductList(): List<Products?> {
        return filteredDairyProductList.value.filter { it?.quantity!! > 0 }
    }

    fun getAllFnvProductList(): List<Products?> {
        return fnvProductList.value
    }

    /**
     * Dairy items appear only when taken, but every Fnv product is included whether checked or
     * not.
     */
    fun getTakenProductList(): ArrayList<Products?> {
        return ArrayList(getTakenDairyProductList() + getAllFnvProductList())
    }

    /**
     * "Not changed" means delivered exactly as ordered: each dairy quantity equals its ordered
     * quantity, and every Fnv product is checked; other order types need both.
     */
    private fun isProductQuantityNotChanged(): Boolean {
        when (deliveryModel.delivery.orderType) {
            "Dairy" -> {
                return filteredDairyProductList.value.count { it?.orderQuantity != it?.quantity } == 0
            }
            "Fnv" -> {
                return fnvProductList.value.count { it?.isChecked != true } == 0
            }

            "Fnv, Frozen" -> {
                return fnvProductList.value.count { it?.isChecked != true } == 0
            }
            "Frozen" -> {
                return fnvProductList.value.count { it?.isChecked != true } == 0
            }

            else -> { return filteredDairyProductList.value.count { it?.orderQuantity != it?.quantity } == 0 && fnvProductList.value.count { it?.isChecked != true } == 0 }

        }

    }

    /**
     * Order of checks: inventory restriction, then unchanged quantities, then nothing taken, then
     * scan routing. onSuccess receives "ShowToast", "ScanProduct" or "DoneWithRemark".
     */
    suspend fun updateQty(context: Context, onSuccess: (String) -> Unit) {
        try {
            // This logging call runs isInventoryBreach once more, including its repository queries
            // and alertMsg updates.
            Log.d("updateClick", isInventoryBreach().toString())

            // The && evaluates isInventoryBreach only when the restriction flag is on; its
            // alertMsg is already set when the alert shows.
            if (applyInvRestriction() && isInventoryBreach()) {
                Log.d("updateClick", "inv restriction or breach")
                isShowAlert.value = true
                return
            }
            if(isProductQuantityNotChanged())
            {

                alertMsg.value = context.getString(R.string.please_change_the_product_quantity_or_mark_the_delivery_as_done)
                isShowAlert.value = true
                return
            }
            val takenDairyItems = hasTakenDairyItems()
            val takenFnvItems = hasTakenFnvItems()
            val dairyScanRequired = preference.getFirstPreference(DAIRY_SCAN_REQUIRED, false)
            val deliveryPhotoRequired =
                preference.getFirstPreference(DELIVERY_PHOTO_REQUIRED, false)

            val hasScannableDairyItems = hasTakenScannableDairyItems()

            // Reached only after quantities differ from the order, for example when every ordered
            // dairy quantity was lowered to 0 and no Fnv item is checked.
            if (!takenDairyItems && !takenFnvItems) {
                onSuccess("ShowToast")
                return
            }

            // && binds tighter than ||, so this reads (dairyScanRequired &&
            // hasScannableDairyItems) || takenFnvItems; any checked Fnv item alone goes to
            // scanning.
            if (dairyScanRequired && hasScannableDairyItems || takenFnvItems) {
                val hasTakenNonOrderedProducts =
                    nonOrderedItemList.value.any { it?.quantity!! > 0 }
                Log.d("update_click","non ordered "+hasTakenNonOrderedProducts)
                onSuccess("ScanProduct")
            }

            else {
                if (deliveryPhotoRequired) {
                    onSuccess("DoneWithRemark")
                } else {

                    onSuccess("DoneWithRemark")
                }
            }


        } catch (ex: java.lang.Exception) {
            // On an exception onSuccess is never called and no alert is raised.
            Log.e("EXCEPTION", " " + ex)
        }
    }

    /**
     * Reads APPLY_INVENTORY_RESTRICTION with a default of false.
     */
    private suspend fun applyInvRestriction(): Boolean {

            val existingRestriction =
                preference.getFirstPreference(APPLY_INVENTORY_RESTRICTION, false)
            return existingRestriction

    }

    /**
     * Returns true on the first product that breaks a stock rule, and sets alertMsg for it. Stock
     * in hand is takenQty minus saleQty, checked against the taken amount, the ordered amount and
     * pending deliveries. Products with no delivered record are skipped.
     */
    private fun isInventoryBreach(): Boolean {

        val productIds = HashMap<Int, Float>()

        // Keyed by product id, so a duplicate id keeps the last quantity seen.
        getTakenDairyProductList().forEach { it ->
            productIds[it!!.id] = it.quantity
        }
        val productQuantities = productIds.keys.toList()
        // Blocks the caller while the IO dispatcher runs the query; the run defaults to 1 when the
        // delivery has none.
        var deliveredProductsList = runBlocking {
            withContext(Dispatchers.IO) {
                var timeslot_id = preference.getFirstPreference(TIME_SLOT_ID, 13)
                repository.getDeliveredQuantity(
                    productQuantities,
                    timeslot_id,
                    deliveryModel.delivery.run ?: 1
                )
            }
        }

        productIds.keys.forEach {
            val product = deliveredProductsList.find { p -> p.productId == it }
            if (product == null) return@forEach

            if (product.takenQty <= 0) {
                alertMsg.value = "Not allowed as inventory of ${product.name} not taken yet"
                return true
            } else {


                // Stock still in hand: taken from inventory minus already sold.
                val barCodedQuantity = (product.takenQty - product.saleQty)
                if (barCodedQuantity <= 0) {
                    alertMsg.value =
                        "Not allowed as you have insufficient inventory of ${product.name}"
                    return true
                } else {
                    val takenQuantity = productIds[it] ?: 0f
                    // Products not in this delivery's order get an ordered quantity of 0, so any
                    // quantity taken counts as extra.
                    val orderedQuantity =
                        deliveryModel.deliveryProduct?.map { it.getProducts() }?.firstOrNull { p -> p?.id == it }?.orderQuantity
                            ?: 0f
                    // Within the order, the stock in hand must cover the taken amount. Example:
                    // ordered 5, taken 4, in hand 3 gives an alert with max 3.
                    if (takenQuantity <= orderedQuantity && barCodedQuantity < takenQuantity) {
                        Log.d("non_ordered", "a")
                        alertMsg.value =
                            "Not allowed as you have insufficient qty of ${product.name}" + "\n\n" + "Max. Allowed Qty: ${barCodedQuantity}"
                        return true
                    } else if (takenQuantity > orderedQuantity && (barCodedQuantity <= orderedQuantity)) {
                        Log.d("non_ordered", "below a")
                        alertMsg.value =
                            "Not allowed as you have insufficient qty of ${product.name}" + "\n\n" + "Max. Allowed Qty: ${barCodedQuantity}"
                        return true
                    }
                    val quantityDifference: Float = takenQuantity - orderedQuantity
                    if (quantityDifference > 0) {
                        // Quantity of this product still due on other pending deliveries in the
                        // same slot and run; null counts as 0.
                        val pendingDeliveriesQty = runBlocking {
                            repository.getPendingDeliveriesCount(
                                it,
                                preference.getFirstPreference(TIME_SLOT_ID, 13),
                                deliveryModel.delivery.run ?: 1
                            )?:0
                        }
                        // Stock left after the pending deliveries are served; only this surplus
                        // may cover extra quantity.
                        val barCodedQuantityDifference = barCodedQuantity - pendingDeliveriesQty
                        if (barCodedQuantityDifference < 0) {
                            alertMsg.value =
                                "Extra qty of ${product.name} not allowed as you already have shortage of ${barCodedQuantityDifference.absoluteValue} qty(s).";
                            return true
                        }

                        if (barCodedQuantityDifference == 0) {
                            alertMsg.value =
                                "Not allowed as you don't have extra qty of ${product.name}.";
                            return true;
                        }

                        // Example: ordered 2, in hand 5, pending 4 leaves a surplus of 1; taking 4
                        // means 2 extra, above 1, so the alert gives max 3.
                        if (quantityDifference > barCodedQuantityDifference.toFloat()) {
                            alertMsg.value =
                                "Not allowed as you have only ${barCodedQuantityDifference} extra qty(s) of ${product.name}.\n\nMax. Allowed Qty: ${orderedQuantity + barCodedQuantityDifference.toFloat()}"
                            return true
                        }

                    }
                }
            }
        }


        return false
    }

    /**
     * Returns null when there is no frozen container, when packageCode is empty, or when anything
     * throws. A null packageCode is not rejected and becomes "" in the result.
     */
    private fun getFrozenContainer(fnvContainersCount: Int): Container? {

        try {
            var frozenContainer = deliveryModel.delivery.frozenContainer ?: return null
            var packageCode = deliveryModel.delivery.packageCode
            if (packageCode?.isEmpty() == true) {
                return null
            }
            val frozenName = frozenContainer.type_name + "- " + frozenContainer.count
            var customerId = deliveryModel.customer?.id

            // A null count throws here and the catch returns null; a count of 0 gives an empty
            // range. Example: offset 1 and count 3 give ids 2 to 4.
            val frozenIds = (fnvContainersCount + 1)..(frozenContainer.count!!.plus(
                fnvContainersCount
            ))
            val idlist = arrayListOf<ContainerNameStatus>()
            frozenIds.forEach {
                idlist.add(
                    ContainerNameStatus(
                        "$customerId@$it",
                        "Frozen Packets",
                        frozenContainer.count.toString(),
                        false
                    )
                )
            }
            return Container(packageCode?:"",frozenName,idlist,"Frozen",0,0)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Loads the run's inventory, keeps products the customer's onboarding date allows, presets
     * ordered quantities, appends unordered inventory with zero quantity, then publishes the lists
     * and rebuilds the containers.
     */
    private suspend fun showTodayOrder() {

        // Run and time slot come from preferences, defaulting to 1 and 13.
        var select_cart = withContext(Dispatchers.IO) {
                var runtype = preference.getFirstPreference(CURRENT_RUN, 1)
                var timeslot_id = preference.getFirstPreference(TIME_SLOT_ID, 13)
                repository.getDairyInventoryProducts(runtype, timeslot_id)
        }
        Log.d("non_ordered", " non "+select_cart.size)

        select_cart =
            select_cart.filter {
                canIncludeThisProduct(
                    it.onBoardingFrom ?: "", it.onBoardingTo ?: "",
                    deliveryModel.customer?.onBoardingDate ?: ""
                )
            }.toMutableList()

        val nonOrderedItems = select_cart.toMutableList()
        // The first part holds non-null products without packaging (the dairy list); nulls and
        // packaging-required products go to fnvProductList.
        val orderProducts = deliveryModel.deliveryProduct?.map { it.getProducts() }.orEmpty()
            .partition { it != null && !it.is_packaging_required }

        val packagingNotRequired = orderProducts.first.toMutableList()

        // Quantity and orderQuantity both start at the ordered amount, so
        // isProductQuantityNotChanged is true until the driver edits one; an unreadable quantity
        // becomes 0.
        packagingNotRequired.forEach { product ->
            val quantity =
                deliveryModel.deliveryProduct?.find { product?.id == it.deliveryProductItem.productId }?.deliveryProductItem?.quantity?.toFloatOrDefault(0f)
                    ?: 0f
            product?.quantity = quantity.toFloat()
            product?.orderQuantity = quantity.toFloat()
        }


        fnvProductList.value = orderProducts.second

        val productList = withContext(Dispatchers.IO) { repository.getAllProduct() }

        // An inventory product that is already ordered only becomes adjustable. Any other is
        // appended with zero quantity, built from catalog details when the catalog has it, else
        // from placeholder values.
        nonOrderedItems.forEach { product ->
            var index = packagingNotRequired.indexOfFirst { it?.id == product.productId }

            if (index > -1) {
                packagingNotRequired[index]?.isQtyAdjustable = true
            } else {
                val recentProduct = productList.find { it.id == product.productId }
                if (recentProduct != null)
                    packagingNotRequired.add(
                        Products(
                            product.productId,
                            product.name,
                            recentProduct.sku ?: "",
                            recentProduct.is_fnv,
                            0f,
                            "",
                            recentProduct.is_frozen,
                            recentProduct.is_packaging_required,
                            recentProduct.barcode,
                            recentProduct.fifoDayDiff != -1,
                            recentProduct.scan_required,
                            recentProduct.bundledProducts,
                            recentProduct.file,
                            recentProduct.fifoDayDiff,
                            0f,
                            true,
                            false,
                            bundle = recentProduct.bundle
                        )
                    )
                else packagingNotRequired.add(
                    Products(
                        product.productId,
                        product.name, "", false, 0f, "", false, false, "", false, false,
                        "[]", "", -1, 0f, true, false
                    )
                )
            }

        }
        // products 77, 75 and 88 are left out while none of them is taken
        filteredDairyProductList.value = packagingNotRequired.filter {
            !(it != null && (it.id == 77 || it.id == 75 || it.id == 88) && it.quantity == 0f)
        }
        // Ordered items with an ordered quantity of 0 land in nonOrderedItemList together with
        // appended inventory products.
        orderedItemList.value = filteredDairyProductList.value.filter { it!!.orderQuantity>0 }
        nonOrderedItemList.value = filteredDairyProductList.value.filter { it!!.orderQuantity==0f }
        // Runs on IO because getFnvContainer blocks with runBlocking while loading QR codes.
        fnvFrozenContainerList.value = withContext(Dispatchers.IO) { buildFnvFrozenContainerList() }
    }
}
