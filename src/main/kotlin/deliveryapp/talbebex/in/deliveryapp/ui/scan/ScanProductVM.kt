/*
 * Drives product and container scanning for one delivery and publishes the results as Compose
 * state. initData turns the delivery's products into working lists: it expands bundles, merges
 * entries with the same id, separates boxes and bags from dairy items, and adds one entry per
 * container. It also fills lookup maps that go from barcode, SKU or container QR code to a display
 * name. handleScanData then sends each code down one of two paths. The item path (handleQrData,
 * showScanStatus) or the container path (handleQrDataForFnv, showBoxStatus) validates the code,
 * raises counters on DairyProduct objects and writes status text. Both paths end by recomputing
 * the completion flags that control isUpdateButtonVisible.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scan

import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cd.utility.localstorage.PreferenceDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.DeliveryApplication
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseViewModel
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.RemoteRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Container
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.ContainerNameStatus
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryProductWithProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.product.Products
import deliveryapp.talbebex.`in`.deliveryapp.extension.launchShared
import deliveryapp.talbebex.`in`.deliveryapp.ui.language.scan_demand.model.BoyInventoryProductResponseModelConverter
import deliveryapp.talbebex.`in`.deliveryapp.utils.DAIRY_SCAN_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.DELIVERY_PHOTO_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.FNV_SCAN_REQUIRED
import deliveryapp.talbebex.`in`.deliveryapp.utils.MANDATORY_SCAN_TIMER
import deliveryapp.talbebex.`in`.deliveryapp.utils.SELECTED_RUN
import deliveryapp.talbebex.`in`.deliveryapp.utils.TIME_SLOT_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import deliveryapp.talbebex.`in`.deliveryapp.workManager.vibratePhone
import kotlinx.coroutines.runBlocking

/**
 * Takes a preference store used for the scan, photo, run, time slot and timer settings, plus
 * repositories and a converter held as constructor properties.
 */
class ScanProductVM (
    private val client: RemoteRepository,
    private val preference: PreferenceDataStore,
    private val repository: LocalRepository,
    private val sync: BoyInventoryProductResponseModelConverter,
) : BaseViewModel() {

    /**
     * Set to true only on the last line of initData, so callers can tell whether the working lists
     * have been built.
     */
    var isDataInit: Boolean = false
    /**
     * Input to initData; it is read there but never modified, so it must be assigned before
     * initData runs.
     */
    var productList: List<Products> = emptyList()
    /**
     * Input container list, copied into containerList when initData runs.
     */
    var containerLists: List<Container> = emptyList()
    /**
     * Filled from the TIME_SLOT_ID preference, falling back to the default given in
     * fetchTimeSlotId.
     */
    var selectedTimeSlotId = mutableIntStateOf(0)
    var currentRun = mutableStateOf("")
    var dairyScanRequired = mutableStateOf(false)
    /**
     * Starts as true. It decides whether non-item codes go to the container path, whether
     * container entries get type 5 or type 6, and whether checkAllItemsScanned includes
     * containers.
     */
    var fnvScanRequired = mutableStateOf(true)
    /**
     * Maps SKU to name for FIFO products and barcode to name for the others; handleQrData accepts
     * an item code only if its barcode or SKU is a key here.
     */
    var orderedItemMap = mutableStateOf(HashMap<String, String>())
    /**
     * Maps each container status QR code to its type; handleQrDataForFnv accepts a container code
     * only if it is a key here.
     */
    var orderedFnvItemMap = mutableStateOf(HashMap<String, String>())
    /**
     * Holds a barcode only after the scan that completed its product; handleQrData removes it
     * again after any scan that leaves units outstanding.
     */
    var scannedBarcodeList = mutableListOf<String>()
    /**
     * Full container codes already accepted, so the exact same text cannot be counted twice.
     */
    var fnvQrScannedList = mutableListOf<String>()
    /**
     * Item QR codes of five or more parts that have already been counted, checked in
     * showQrScanStatus to reject exact repeats.
     */
    var dairyQrScannedList = mutableListOf<String>()
    /**
     * Headline of the last scan result: the scanned code itself on success, an error message
     * otherwise.
     */
    var txtBarcodeValue = mutableStateOf("")
    var txtBarcodeProduct = mutableStateOf("")
    /**
     * True only after an accepted item or container code; every rejection sets it to false.
     */
    var isSuccessBarcode = mutableStateOf(false)

    /**
     * Dairy products that require a scan and have either a barcode or a FIFO SKU; this list drives
     * both routing and validation.
     */
    var scannableProductList: List<Products> by mutableStateOf(emptyList())

    /**
     * Products that need packaging, meaning the boxes and bags.
     */
    var fnvProductsList: List<Products> by mutableStateOf(emptyList())

    var containerList: List<Container> by mutableStateOf(emptyList())

    var dairyList: List<Products> by mutableStateOf(emptyList())

    /**
     * The main working list; scan counters are changed in place on its elements, and container
     * entries are appended to it.
     */
    var dairyProductList = mutableStateOf<List<DairyProduct>>(emptyList())
    /**
     * Built from dwrProductList in the same way as dairyProductList, and receives the same
     * container entries.
     */
    var dwrDairyProductList = mutableStateOf<List<DairyProduct>>(emptyList())
    /**
     * Entries of type 4 or 5, sorted by SKU.
     */
    var scannableDairyList = mutableStateOf<List<DairyProduct>>(emptyList())
    /**
     * Entries of type 2 or 6, sorted by type.
     */
    var nonScannableDairyList = mutableStateOf<List<DairyProduct>>(emptyList())
    /**
     * True when every type 4 entry is fully scanned; this is also true when no type 4 entries
     * exist.
     */
    var allDairyItemsScanned = mutableStateOf(false)
    var allFnvItemsScanned = mutableStateOf(false)
    var photoRequired = mutableStateOf(false)
    /**
     * Stops showDismissDialog from opening a second dialog while one is still on screen.
     */
    var isDialogDisplaying = mutableStateOf(false)
    /**
     * Once this is true, handleQrData rejects every further item scan with "Product already
     * scanned".
     */
    val isUpdateButtonVisible = mutableStateOf(false)
    /**
     * Flipped rather than assigned, so observers can react to each accepted scan; the value itself
     * carries no meaning.
     */
    val isProductScanned = mutableStateOf(true)
    var reason = ""
    /**
     * Collects container entries while dairyProductList is empty; initData clears it at the start
     * of each run.
     */
    val newDairyProductList = ArrayList<DairyProduct>()
    /**
     * Id of the product whose last automatic QR scan failed the expiry check, otherwise -1. A
     * manual scan of that same product then raises forceScanCount and resets this to -1.
     */
    private var lastExpiredProductId: Int = -1
    /**
     * Keys have the form "code/productId" and values count the automatic accepted scans of that
     * code for that product.
     */
    val qrCodeCountMap = mutableMapOf<String, Int>()
    var dwrProductList = mutableListOf<Products>()
    /**
     * Sum of the quantities of the scannable entries plus the numbers found in the first
     * container's detail text; set in initData.
     */
    var dairyProductTotalQty = mutableIntStateOf(0)
    /**
     * Raised by one for every unit or container that is counted, on every scan path.
     */
    var dairyProductScannedQty = mutableIntStateOf(0)
    var productToScan = mutableStateOf<DairyProduct?>(null)

    var manualScannableProducts = mutableListOf<String>()
    /**
     * Stores the MANDATORY_SCAN_TIMER preference multiplied by 1000; for example, a stored 5
     * becomes 5000.
     */
    var mandatoryScanTimer = mutableIntStateOf(0)

    /**
     * Loads five preference-backed settings through launchShared, each written into its matching
     * state field.
     */
    init {
        fetchTimeSlotId()
        currentRun()
        dairyScanRequired()
        deliveryPhotoRequired()
        mandatoryScanTimer()
    }

    /**
     * Clears only the two text lines; isSuccessBarcode keeps its last value.
     */
    fun clearScanText() {
        txtBarcodeProduct.value = ""
        txtBarcodeValue.value = ""
    }

    /**
     * @param deliveryModel: Complete details of the deliver which includes products, collection products
     * order details and customer
     */
    fun initData(deliveryModel: DeliveryModel) {
        // Resets the lists that later steps append to, so that calling initData again does not
        // stack container entries on top of old ones.
        newDairyProductList.clear()
        dairyProductList.value = emptyList()

        // DWR products that need no packaging, converted to dairy products
        dwrDairyProductList.value = dwrProductList.filter {
            // Packaging products never enter the DWR list; boxes and bags are handled only through
            // containers.
            !it.is_packaging_required
        }.sortedByDescending {
            // The sort key is true only for products that require a scan and have a barcode or a
            // FIFO SKU. Other required products get false, and the rest get their own
            // scan_required value. Descending order therefore puts true first, then false, then
            // null.
            if (it.scan_required == true) {
                (!it.barcode.isNullOrEmpty() || it.isFifoEnabled && it.sku.isNotEmpty())
            } else {
                it.scan_required
            }
        }.map {
            // Type is 4 for scannable products and 2 for all others. The quantity is truncated to
            // an Int, so 2.7 becomes 2, and every counter starts at zero.
            DairyProduct(it.id, it.name, it.sku, it.quantity.toInt(), 0, 0, 0, it.barcode ?: "", false,
                if(it.scan_required == true) (if(!it.barcode.isNullOrEmpty() || it.isFifoEnabled && it.sku.isNotEmpty()) 4 else 2) else 2,
                it.isFifoEnabled, it.fifoDayDiff, mutableListOf(), it.file, isMandatoryScan = it.isMandatoryScan)
        }

        // Accumulators: boxBagList collects packaging products, extractedBundles collects bundle
        // items, and packagingRequiredProducts collects the parent products that will be removed.
        val boxBagList = mutableListOf<Products>()
        val extractedBundles = mutableListOf<Products>()
        val packagingRequiredProducts = mutableListOf<Products>()

        // Works on a copy so that adding bundle items and removing their parents leaves
        // productList unchanged.
        val processedProductList = mutableListOf<Products>().apply {
            addAll(productList)
        }

        // Only products that do not need packaging are checked for bundles.
        processedProductList.filter{
            !it.is_packaging_required
        }.forEach { product ->
            val matchedProduct = deliveryModel.deliveryProduct?.firstOrNull {
                it.getProducts().id == product.id
            }
            // A product is expanded only when packable is not true (false or null) and its
            // delivery product has a non-empty bundle.
            if (product.packable != true && !matchedProduct?.bundle.isNullOrEmpty()) {
                val bundleProducts = matchedProduct?.bundle?.map {
                    // Each bundle item's quantity is multiplied by the parent quantity: an item
                    // quantity of 2 under a parent quantity of 3 gives 6f, and a missing quantity
                    // gives 0f. FIFO is enabled when fifo_day_diff is present and not -1.
                    Products(
                        it.id,
                        it.name ?: "",
                        it.sku ?: "",
                        it.isFnv == true,
                        (it.quantity?.times(product.quantity.toInt()))?.toFloat() ?: 0f,
                        "",
                        it.is_frozen == true,
                        it.is_packaging_required == true,
                        it.barcode,
                        (it.fifo_day_diff ?: -1) != -1,
                        it.scan_required,
                        "",
                        it.file,
                        it.fifo_day_diff ?: -1,
                        packable = it.packable
                    )
                }?.toMutableList() ?: mutableListOf()
                // Bundle items are collected here and their parent is marked for removal, because
                // the parent is replaced by its parts.
                extractedBundles.addAll(bundleProducts)
                packagingRequiredProducts.add(product)
            }
        }

        // Add extracted bundle items and remove the products they came from
        processedProductList.addAll(extractedBundles)
        // Removes the expanded parents by equality, so only their bundle items remain.
        processedProductList.removeAll(packagingRequiredProducts)

        val finalProductList = mutableListOf<Products>()
        // A linked map keeps the order in which ids were first seen, so the merged list keeps the
        // original order.
        val mergedProducts = linkedMapOf<Int, Products>()
        processedProductList.forEach {
            if (mergedProducts.containsKey(it.id)) {
                // Adds the quantity to the entry already stored for this id. For example, product
                // 7 with quantity 2 plus quantity 6 from a bundle becomes one entry with quantity
                // 8.
                mergedProducts[it.id]?.quantity = (
                    mergedProducts.get(it.id)?.quantity?.plus(it.quantity)?:0f
                )
            } else {
                // Stores a copy, so the running quantity total is written to the copy and not to
                // an element of productList.
                mergedProducts[it.id] = it.copy()

            }
        }
        // Convert merged products back to a list
        finalProductList.addAll(mergedProducts.values.toMutableList())

        // Separates packaging products from the merged list; these become the boxes and bags.
        finalProductList.forEach {
            Log.e("abc", "initData: ")
            if (it.is_packaging_required) {
                boxBagList.add(it)
            }
        }
        // ============== List of All Boxes/Bags ============== //
        fnvProductsList = boxBagList

        // ===================== Dairy products listing ======================= //
        dairyList = finalProductList.filter {
            // Keeps only non-packaging products, ordered with the same descending sort key as the
            // DWR list.
            !it.is_packaging_required
        }.sortedByDescending {
            if (it.scan_required == true) {
                (!it.barcode.isNullOrEmpty() || it.isFifoEnabled && it.sku.isNotEmpty())
            } else {
                it.scan_required
            }
        }

        // ===================== Scannable dairy list ========================= //
        scannableProductList = dairyList.filter { product ->
            if (product.scan_required == true) {
                // Only products that require a scan and have a non-empty barcode or a FIFO SKU
                // pass this filter; the else branch never lets a product through.
                !product.barcode.isNullOrEmpty() || product.isFifoEnabled && product.sku.isNotEmpty()
            } else {
                product.scan_required == true
            }
        }

        /**
         * if the dairy scan is not req, so we disable the scanning of all the products
         */
         if (!runBlocking { preference.getFirstPreference(DAIRY_SCAN_REQUIRED, false) }) {
            // When the DAIRY_SCAN_REQUIRED preference is false, scan requirements are cleared.
            // runBlocking waits for the read to finish. Because this runs after
            // scannableProductList is built, those products remain valid scan targets, but all
            // their DairyProduct entries below become type 2.
            dairyList.forEach {
                it.scan_required = false
            }
        }

        // =========== orderedItemMap contains all scannable products names ============== //

        scannableProductList.forEach{
            // A non-FIFO product passes the scannable filter only if it has a non-empty barcode,
            // so the !! on the barcode cannot meet null here.
            if(it.isFifoEnabled)
                orderedItemMap.value[it.sku] = it.name
            else
                orderedItemMap.value[it.barcode!!] = it.name
        }

        // Convert Products to DairyProduct
        dairyProductList.value = dairyList.map{
            // The type is computed after the preference step above, so a product whose scan
            // requirement was cleared becomes type 2 even if it has a barcode.
            DairyProduct(
                id = it.id,
                name = it.name,
                skuid = it.sku,
                qty = it.quantity.toInt(),
                scannedQty = 0,
                autoScan = 0,
                manualScan = 0,
                barCode = it.barcode ?: "",
                isScanned = false,
                type = if(it.scan_required == true) (
                        if(!it.barcode.isNullOrEmpty() || it.isFifoEnabled && it.sku.isNotEmpty())
                            4 else 2) else 2,
                isFifoEnabled = it.isFifoEnabled,
                shelfLife = it.fifoDayDiff,
                containerList = mutableListOf(),
                file = it.file, isMandatoryScan = it.isMandatoryScan
            )
        }

        // ================== List of boxes and bags per product ========================= //
        containerList = containerLists

        /**
         * All the boxes or bags are stored along with the frozen items packets into orderedFnvItemMap
         */
        containerList.forEach { container ->
            container.containersNameStatusList.forEach {
                // Registers every container status code so handleQrDataForFnv can recognise it.
                orderedFnvItemMap.value[it.qrCode] = it.type
                // Raises the status count by one on every initData call.
                it.count = ( it.count + 1 )
            }
        }
        /**
         * Add boxes or bags for all the dairy products
         */
        if (fnvProductsList.isNotEmpty() && containerList.isNotEmpty() && fnvScanRequired.value) {
            // When both boxes and containers exist, each container becomes its own entry, because
            // chunked(1) makes single-element lists. With FNV scanning required the entry is type
            // 5 with quantity 0, and it is appended to both the dairy list and the DWR list.
            containerList.chunked(1).forEach { container ->
                // Handle empty dairyProductList scenario
                if (dairyProductList.value.isEmpty()) {
                    // With no dairy entries yet, the container entry is collected in
                    // newDairyProductList instead of being appended.
                    newDairyProductList.add(newDairyProductList.size, DairyProduct(0, "", "", 0, 0, 0, 0, "", false, 5, false, -1, container.toMutableList(), "", isMandatoryScan = true))
                } else {
                    // Add container to dairyProductList.value
                    (dairyProductList.value as ArrayList<DairyProduct>).add(
                        dairyProductList.value.size,
                        DairyProduct(0, "", "", 0, 0, 0, 0, "", false, 5, false, -1, container.toMutableList(), "", isMandatoryScan = true)
                    )
                    (dwrDairyProductList.value as ArrayList<DairyProduct>).add(
                        dwrDairyProductList.value.size,
                        DairyProduct(0, "", "", 0, 0, 0, 0, "", false, 5, false, -1, container.toMutableList(), "", isMandatoryScan = true)
                    )
                }

                // Assign newDairyProductList to dairyProductList.value if it's empty
                if (dairyProductList.value.isEmpty()) {
                    // Points dairyProductList at newDairyProductList itself, so later containers
                    // take the append branch. For example, with two containers and no dairy items,
                    // the first goes in here and the second is appended directly.
                    dairyProductList.value = newDairyProductList
                }
                // The DWR list receives a separate copy, so that appending to one list later does
                // not change the other.
                if (dwrDairyProductList.value.isEmpty()) {
                    dwrDairyProductList.value = ArrayList(newDairyProductList)
                }
            }
        }else if(fnvProductsList.isNotEmpty() && containerList.isNotEmpty()){
            // Without FNV scanning, containers become type 6 entries with quantity -1, so they
            // fall into the non-scannable list.
            containerList.chunked(1).forEach { container ->
                if (dairyProductList.value.isEmpty()) {
                    newDairyProductList.add(newDairyProductList.size,DairyProduct(0, "", "", -1, 0, 0, 0, "", false, 6, false, -1, container.toMutableList(), "", isMandatoryScan = true))
                }else{
                    (dairyProductList.value as ArrayList<DairyProduct>).add(DairyProduct(0, "", "", -1, 0, 0, 0, "", false, 6, false, -1, container.toMutableList(), "", isMandatoryScan = true))
                    (dwrDairyProductList.value as ArrayList<DairyProduct>).add(DairyProduct(0, "", "", -1, 0, 0, 0, "", false, 6, false, -1, container.toMutableList(), "", isMandatoryScan = true))
                }
                if(dairyProductList.value.isEmpty()) {
                    dairyProductList.value = newDairyProductList
                }
                if(dwrDairyProductList.value.isEmpty()) {
                    dwrDairyProductList.value = ArrayList(newDairyProductList)
                }
            }
        }

        // Container entries have an empty SKU, so the sort by SKU places them before the items.
        scannableDairyList.value = dairyProductList.value.filter {
            (it.type == 4 || it.type == 5)
        }.sortedBy { it.skuid }
        // Sorting by type lists the type 2 items before the type 6 containers.
        nonScannableDairyList.value = dairyProductList.value.filter {
            (it.type == 6 || it.type == 2)
        }.sortedBy { it.type }

        // Container entries contribute nothing here, because type 5 entries have quantity 0.
        dairyProductTotalQty.intValue = scannableDairyList.value.sumOf { it.qty }

        // Adds every run of digits in the first container's containersDetail; for example, "2
        // boxes, 3 bags" adds 2 + 3 = 5. Other containers are not read.
        dairyProductTotalQty.intValue += if(containerList.isNotEmpty()) {("\\d+".toRegex().findAll(containerList[0].containersDetail).sumOf { (it.value.toDoubleOrNull() ?: 0.0).toInt() })} else 0

        // Marks the build as complete only after every list and total above has been set.
        isDataInit = true
    }

    private fun fetchTimeSlotId() {
        launchShared( { preference.getFirstPreference(TIME_SLOT_ID, 13) }, { selectedTimeSlotId.intValue = it } )
    }

    private fun currentRun() {
        // The run preference is stored as an Int and kept here as its text form.
        launchShared( { preference.getFirstPreference(SELECTED_RUN, 1).toString() }, { currentRun.value = it } )
    }

    private fun dairyScanRequired() {
        launchShared({
            dairyScanRequired.value = preference.getFirstPreference(DAIRY_SCAN_REQUIRED, false)
        })
    }

    /**
     * Must be called from a coroutine. Its preference default is false, while the field itself
     * starts as true.
     */
    private suspend fun fnvScanRequired() {
        fnvScanRequired.value = preference.getFirstPreference(FNV_SCAN_REQUIRED, false)
    }

    private fun deliveryPhotoRequired() {
        launchShared(
        { preference.getFirstPreference(DELIVERY_PHOTO_REQUIRED, false) },
        { photoRequired.value = it }
    ) }

    /**
     * The stored value is multiplied by 1000 before it is exposed.
     */
    private fun mandatoryScanTimer() { launchShared( { preference.getFirstPreference(MANDATORY_SCAN_TIMER, 0) }, { mandatoryScanTimer.intValue = it*1000 } ) }

    /**
     * Builds a frozen-packet Container. It returns null when the delivery has no frozenContainer
     * or its packageCode is an empty string; a null packageCode becomes "". Packets are numbered
     * after the FNV containers: with fnvContainersCount 2 and count 3, the codes are "id@3",
     * "id@4" and "id@5". Any exception, such as a null count hitting !!, also gives null.
     */
    private fun getFrozenContainer(fnvContainersCount: Int, deliveryModel: DeliveryModel): Container? {
        return try {
            val frozenContainerItem = deliveryModel.delivery.frozenContainer ?: return null
            val qrCode = deliveryModel.delivery.packageCode
            if (qrCode != null && qrCode.isEmpty()) return null

            val type = frozenContainerItem.type_name + "- " + frozenContainerItem.count
            val customerId = deliveryModel.customer?.id
            val list = mutableListOf<ContainerNameStatus>()
            for (i in (fnvContainersCount + 1)..(fnvContainersCount + frozenContainerItem.count!!)) {
                list.add(
                    ContainerNameStatus("$customerId@$i",
                        "Frozen Packets",
                        frozenContainerItem.count.toString(), false)
                )
            }
            Container(qrCode ?: "", type, list, "Frozen", frozenContainerItem.type ?: 0, frozenContainerItem.count)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Empty codes are ignored. A code that neither starts with "890" nor begins with a scannable
     * SKU followed by "#" is treated as a container code. For example, "ABC#..." with SKU ABC goes
     * to the item path, while "x@y@C1@z@7" goes to the container path.
     */
    fun handleScanData(code: String, deliveryModel: DeliveryModel) {
        if (code.isNotEmpty()) {
            if (!code.startsWith("890") && scannableProductList.none { code.startsWith(it.sku + "#") }) {
                // With FNV scanning off, container-looking codes are rejected as invalid products.
                if (fnvScanRequired.value) {
                    // ======================== Scan an FNV Product ========================= //
                    handleQrDataForFnv(deliveryModel, code)
                } else {

                    isSuccessBarcode.value = false
                    txtBarcodeValue.value = "Invalid Product Scanned"
                    txtBarcodeProduct.value = "Please scan a valid Product."
                }
            } else {
                // ============================== Scan an Item ================================== //
                handleQrData(code, false)
            }
        }
    }

    /**
     * initiate dairy Scanning
     */
    fun handleQrData(intentData: String, isManualScan: Boolean = false) {
        try {
            // skuid is the text before the first "#", and it is "" for plain barcodes that contain
            // no "#".
            val skuid = if (intentData.contains("#")) intentData.split("#").let { if(it.isNotEmpty()) it[0] else "" } else ""
            // Counts the "#"-separated parts: 1 for a plain barcode, and 4 or more for a dated
            // item QR code.
            val qrLength: Int =  intentData.split("#").size

            // The validator writes its own status message, so this method just returns.
            if (isInvalidQrCodeBarcodeScanned(intentData, skuid))
                return

            // Rejects every item once the update button is shown, and rejects an SKU whose entry
            // already has scannedQty equal to qty.
            if (isUpdateButtonVisible.value || checkIfProductAlreadyScanned(skuid)) {
                txtBarcodeValue.value = "Product already scanned"
                isSuccessBarcode.value = false
                txtBarcodeProduct.value = ""
                return
            }

            // Accepts a code that is itself a key (a barcode) or a QR code with at least four
            // parts whose SKU is a key, such as "ABC#1#240101#240110".
            if(orderedItemMap.value.containsKey(intentData) || ( qrLength >= 4 && orderedItemMap.value.containsKey(skuid))){
                if(scannedBarcodeList.contains(intentData)){
                    txtBarcodeValue.value = "Product already scanned"
                    isSuccessBarcode.value = false
                    txtBarcodeProduct.value = ""
                }
                else{
                    scannedBarcodeList.add(intentData)
                    txtBarcodeValue.value =  intentData
                    isSuccessBarcode.value = true
                    // Looks the name up by the raw code first and falls back to the SKU when that
                    // lookup is empty.
                    txtBarcodeProduct.value = if(orderedItemMap.value[intentData].isNullOrEmpty()) orderedItemMap.value[skuid].toString() else orderedItemMap.value[intentData].toString()
                    showScanStatus(intentData, false)
                    // Taking the barcode back out lets the same barcode count further units. A
                    // product with quantity 3 needs three scans, and the barcode stays in the list
                    // only after the scan that completes it.
                    if(!isProductFullyScanned(intentData, skuid))
                        scannedBarcodeList.remove(intentData)
                }
            }else{
                txtBarcodeValue.value = "Invalid Barcode"
                txtBarcodeProduct.value = intentData
                isSuccessBarcode.value = false
            }
        } catch (e: Exception) {
            // Any exception is printed and the scan is dropped, leaving whatever status text was
            // already written.
            e.printStackTrace()
        }
    }

    /**
     * initiate FNV Scanning
     */
    fun handleQrDataForFnv(deliveryModel: DeliveryModel, intentData: String) {
        try {
            Log.d("qr_code_fnv","code scanned : $intentData")

            // the container code is made of the third and fifth "@" separated parts
            val qrLength = intentData.split("@")
            // The container code is built from the third and fifth "@" parts: "a@b@C1@d@7" gives
            // "C1@7". With fewer than five parts the code is empty.
            val containerCode = if (qrLength.size >= 5) {
                "${qrLength[2]}@${qrLength[4]}"
            } else {
                ""
            }

            Log.d("QrData", " scanned qr $intentData")
            Log.d("QrData", " scanned qr ${orderedFnvItemMap.value.keys}")

            // check whether the key of orderedFnvItemMap contains the containerCode
            if(orderedFnvItemMap.value.containsKey(containerCode)){

                // The duplicate check compares the full scanned text, not the derived container
                // code.
                if(fnvQrScannedList.contains(intentData)) {
                    txtBarcodeValue.value = "Product already scanned"
                    txtBarcodeProduct.value = ""
                    isSuccessBarcode.value = false
                }
                else {
                    fnvQrScannedList.add(intentData)
                    txtBarcodeValue.value = intentData
                    isSuccessBarcode.value = true
                    // Shows the container type registered for this code in initData.
                    txtBarcodeProduct.value = orderedFnvItemMap.value[containerCode].toString()
                    // Marks the matching status and recomputes the completion flags.
                    showBoxStatus(
                        deliveryModel.deliveryProduct ?: listOf(),
                        containerCode,
                        intentData
                    )
                }
            }else{
                txtBarcodeValue.value = "Invalid qr code"
                txtBarcodeProduct.value = intentData
                isSuccessBarcode.value = false
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * check out the invalid qr product with order model product and qr product and barcode product
     * and based on the outcome we are making the showing message
     */
    private fun isInvalidQrCodeBarcodeScanned(intentData: String, skuid: String) : Boolean {

        // ===================== Check Invalid Barcode in the order model ==================== //

        val isQRCodeProduct = skuid.isNotEmpty()

        // Returns `true` if no items match the SKU or barcode
        // Returns `false` if at least one item has a matching SKU or barcode

        if(scannableProductList.isNotEmpty()){
            // When there are scannable products, a code matching none of them by SKU or barcode is
            // rejected. The message depends on whether the code carried a SKU; true tells
            // handleQrData to stop.
            if(scannableProductList.none{ it.sku == skuid || it.barcode == intentData }){

                txtBarcodeValue.value  =
                    if(isQRCodeProduct)
                        "QR Code does not match any items in the order"
                    else
                        "Barcode does not match any items in the order"

                txtBarcodeProduct.value = intentData
                isSuccessBarcode.value = false
                return true
            }
        }

        // Rejects a code of the wrong kind: a FIFO product scanned by its barcode, or a non-FIFO
        // product scanned by a QR code carrying its SKU.
        for(products in scannableProductList){
            if(products.isFifoEnabled && products.barcode == intentData){
                val productName = scannableProductList.firstOrNull {
                    it.barcode == intentData || it.sku == skuid
                }?.name

                // Picks the hint from the code's shape. A barcode starting with "890" with no SKU
                // asks for the QR code, and a code carrying a SKU asks for the barcode.
                txtBarcodeValue.value  =
                    if( intentData.startsWith("890") && !isQRCodeProduct)
                        "Scan QR code of $productName to follow FIFO"
                    else if (isQRCodeProduct)
                        "Scan Barcode of $productName as FIFO is disabled"
                    else
                        "Invalid Qr Code / Barcode"
                txtBarcodeProduct.value = intentData
                isSuccessBarcode.value = false
                return true
            }else if(!products.isFifoEnabled && products.sku.isNotEmpty() && products.sku == skuid){
                val productName = scannableProductList.firstOrNull {
                    it.barcode == intentData || it.sku == skuid
                }?.name

                txtBarcodeValue.value  =
                    if( intentData.startsWith("890") && !isQRCodeProduct)
                        "Scan QR code of $productName to follow FIFO"
                    else if (isQRCodeProduct)
                        "Scan Barcode of $productName as FIFO is disabled"
                    else
                        "Invalid Qr Code / Barcode"
                txtBarcodeProduct.value = intentData
                isSuccessBarcode.value = false
                return true
            }
        }
        // False means no rule above applied, so handleQrData may continue.
        return false
    }


    /**
     * Codes that start with "890" or consist only of digits use the barcode path; for example,
     * "8901234" and "123" are barcodes, while "ABC#1#2#3" is a QR code.
     */
    fun showScanStatus(intentData: String, isManualScan: Boolean){

        // check whether the barcode is numeric or alphanumeric to be differentiate it in simple manner

        if(intentData.startsWith("890")){
            showBarcodeScanStatus(intentData, isManualScan)
        }else if(intentData.all { it.isDigit() }){
            showBarcodeScanStatus(intentData, isManualScan)
        }else{
            showQrScanStatus(intentData, isManualScan)
        }
    }

    private fun showBarcodeScanStatus(barCode: String, isManualScan: Boolean){

        // An automatic scan clears the expiry marker, so a force-scan credit only applies when a
        // manual scan directly follows the expired scan.
        if (!isManualScan)
            lastExpiredProductId = -1
        //the below code is used to check if the scan data is valid
        if (dairyProductList.value.none { it.barCode == barCode && !it.isFifoEnabled } ){
            if(!isManualScan) {
                txtBarcodeValue.value = "Invalid Product Scanned"
                txtBarcodeProduct.value = "Please scan a valid Product."
                isSuccessBarcode.value = false
            }
        }
        // Only the first entry with this barcode that is not yet complete is credited with one
        // unit.
        dairyProductList.value.firstOrNull {
            it.barCode == barCode && !it.isScanned
        }?.let { product ->

            if(product.scannedQty >= product.qty) {
                return
            }

            product.scannedQty ++
            dairyProductScannedQty.intValue ++
            if((lastExpiredProductId == product.id) && isManualScan){
                product.forceScanCount++
                lastExpiredProductId = -1
            }
            // For example, with qty 2 the entry stays incomplete after the first scan and is
            // marked scanned after the second.
            product.isScanned = product.qty == product.scannedQty

            if(isManualScan) {
                product.manualScan++
            }
            else {
                product.autoScan++
            }
            DeliveryApplication.appInstance.vibratePhone(200)
            Log.d("productScannedManually", "yes")
            // Flips the flag so observers refresh.
            isProductScanned.value = !isProductScanned.value
        }

        // ============= Update status for bag complete =============== //
        checkAllItemsScanned()
    }

    /**
     * Handles a container code arriving from the scanner. It marks the matching status, then
     * recomputes the completion flags and the update button.
     */
    private fun showBoxStatus(
        allProductList: List<DeliveryProductWithProduct>,
        qrCode: String,
        scannedQrCode: String
    ) {
        // any stops at the first container that holds an unscanned status with this code and marks
        // that status scanned. The dairy entry holding a container with the same boxId then has
        // its own matching status marked as auto-scanned, with scannedQrCode set to "raw/1".
        val isBoxScanned = containerList.any { container ->
            container.containersNameStatusList.find { it.qrCode == qrCode && it.isScanned.not() }?.apply {
                isScanned = true
                val dairyProduct = dairyProductList.value.find { product ->
                    product.containerList?.any { it.boxId == container.boxId } == true
                }

                val containerStatus = dairyProduct?.containerList?.find { containerGroup ->
                    containerGroup.containersNameStatusList.any { it.qrCode == qrCode }
                }?.containersNameStatusList?.find { it.qrCode == qrCode }

                containerStatus?.autoScan = true
                containerStatus?.isScanned = true
                // One container counts as one scanned unit toward the totals.
                dairyProductScannedQty.intValue ++
                containerStatus?.scannedQrCode = "$scannedQrCode/1"

                isProductScanned.value = !isProductScanned.value
                DeliveryApplication.appInstance.vibratePhone(200)
            } != null
        }

        // Reached when no unscanned status carried this code, including a repeat of a container
        // that is already marked.
        if(!isBoxScanned){
            txtBarcodeValue.value = "Invalid Box/Bag"
            txtBarcodeProduct.value = "Please scan a valid Box/Bag"
            isSuccessBarcode.value = false
        }

        // * This logic is used to check whether all frozen items or boxes/bag has been scanned or not
        allDairyItemsScanned.value = dairyProductList.value.filter { it.type == 4 }.all { it.isScanned }
        // The dairy flag looks only at type 4 entries, while the FNV flag needs every status in
        // every container to be scanned.
        allFnvItemsScanned.value = containerList.all { it.containersNameStatusList.all { it.isScanned }  }
        // * This logic is used to check whether all items has been scanned successfully
        val scanRequired = allProductList.filter {
            // Counts the delivery products that require a scan and have a barcode or FIFO; this
            // decides which flags must both be true.
            it.getProducts().scan_required == true && (it.getProducts().barcode?.isNotEmpty() == true || it.getProducts().isFifoEnabled == true)
        }

        // * This block of code is used to check whether run has complete scan required item or not
        if (scanRequired.isNotEmpty()) {
            // This method only ever sets the button to visible; it never hides it again.
            if (allFnvItemsScanned.value && allDairyItemsScanned.value) {
                isUpdateButtonVisible.value = allFnvItemsScanned.value
            }
        } else {
            if (allFnvItemsScanned.value) {
                isUpdateButtonVisible.value = allFnvItemsScanned.value
            }
        }
    }

    /**
     * Marks a container status for the given dairy entry, considering only containers of
     * containerType. If nothing matches, a manual call falls back to the container with boxId. The
     * completion flags and the update button are then recomputed in the same way as in the private
     * overload.
     */
    fun showBoxStatus(dairyProduct: DairyProduct,allProductList: List<Products>, boxId: String, qrCode: String, isManualScan: Boolean,containerType:String) {
        if (!isManualScan)
            // An automatic call clears the expiry marker first.
            lastExpiredProductId = -1

        // The first pass raises manualScan and scannedQty on the entry even when isManualScan is
        // false.
        var flag = containerList.filter{it.containerType==containerType}.any { container ->
            container.containersNameStatusList.find { it.qrCode == qrCode && it.isScanned.not() }?.apply {
                isScanned = true
                dairyProduct.manualScan++
                dairyProduct.scannedQty++
                dairyProductScannedQty.intValue ++
                if((lastExpiredProductId == dairyProduct.id) && isManualScan){
                    dairyProduct.forceScanCount++
                    lastExpiredProductId = -1
                }
                DeliveryApplication.appInstance.vibratePhone(200)
            } != null
        }
        Log.d("showBoxStatus",flag.toString())
        // The manual fallback marks the status in the container with this boxId even if it is
        // already scanned. It counts another manualScan but leaves scannedQty unchanged.
        if (isManualScan && !flag) {
            containerList.find {
                it.boxId == boxId && it.containerType == containerType
            }?.containersNameStatusList?.forEach {
                if(qrCode == it.qrCode){
                    if ((lastExpiredProductId == dairyProduct.id) ){
                        dairyProduct.forceScanCount++
                        lastExpiredProductId = -1
                    }
                    dairyProduct.manualScan++
                    it.isScanned = true
                    DeliveryApplication.appInstance.vibratePhone(200)
                    flag = true
                }
            }
        }
        Log.d("showBoxStatus","not returned")
        if(!flag) {
            // Shown when neither pass found the code.
            showDismissDialog("Invalid box", "Scan a valid box")
        }

//        * This logic is used to check whether all items has been scanned successfully
        allDairyItemsScanned.value = dairyProductList.value.filter { it.type == 4 }.all { it.isScanned }
        // Same completion rule as the private overload: type 4 entries must be complete and every
        // container status must be scanned.
        allFnvItemsScanned.value = containerList.all { it.containersNameStatusList.all { it.isScanned }  }

        // Uses the Products list passed in, not delivery products, to decide whether item
        // completion is required.
        val scanRequired = allProductList.filter {
            it.scan_required == true && (it.barcode?.isNotEmpty() == true || it.isFifoEnabled)
        }

        // * This block of code is used to check whether run has complete scan required item or not
        if (scanRequired.isNotEmpty()) {
            if (allFnvItemsScanned.value && allDairyItemsScanned.value) {
                isUpdateButtonVisible.value = allFnvItemsScanned.value
            }
        } else {
            if (allFnvItemsScanned.value) {
                isUpdateButtonVisible.value = allFnvItemsScanned.value
            }
        }

        // Flipped after every call, whether or not anything was marked.
        isProductScanned.value = !isProductScanned.value
    }

    private fun checkAllItemsScanned() {
        // ===================== checking all dairy items are scanned ====================== //
        allDairyItemsScanned.value = (dairyProductList.value.filter {
            it.type == 4
        }.all { it.isScanned })

        // Containers are ignored when FNV scanning is off.
        allFnvItemsScanned.value = if (fnvScanRequired.value) containerList.all { it.containersNameStatusList.all { it.isScanned }  } else true

        if (allDairyItemsScanned.value && allFnvItemsScanned.value) {
            // The long vibration repeats on every call while everything is complete.
            DeliveryApplication.appInstance.vibratePhone(500)
        }
        // Unlike showBoxStatus, this sets the button both on and off.
        isUpdateButtonVisible.value = allDairyItemsScanned.value && allFnvItemsScanned.value
    }

    /**
     * Returns false for an empty SKU. Otherwise it checks the first type 2 or type 4 entry with
     * that SKU and reports whether its scannedQty equals its qty.
     */
    private fun checkIfProductAlreadyScanned(skuId: String): Boolean {
        // ======================== checking the product is already scan or not ========================= //
        val products = dairyProductList.value
            .filter { it.type == 2 || it.type == 4 }
            .find { skuId.isNotEmpty() && it.skuid == skuId }

        return products != null && products.scannedQty == products.qty
    }

    /**
     * Credits one unit for a FIFO QR code after checking its date window. Codes with fewer than
     * four "#" parts are ignored here, apart from the expiry marker reset.
     */
    private fun showQrScanStatus(qrCodeData: String, isManualScan: Boolean) {
        if(!isManualScan)
            lastExpiredProductId = -1
        val products = qrCodeData.split("#")
        val lengthOfQrData = products.size
        if(lengthOfQrData >= 4) {
            val skuId = products[0]
            val isValidProduct = dairyProductList.value.any { it.skuid == skuId && it.isFifoEnabled }
            // An unknown SKU stops automatic scans, while manual scans continue.
            if(!isValidProduct){
                if(isManualScan) {

                }else{
                    txtBarcodeValue.value = "Invalid Product Scanned"
                    txtBarcodeProduct.value = "Please scan a valid Product."
                    isSuccessBarcode.value = false
                    return
                }

            }

            // Applies to the first entry with this SKU that is not yet complete; if there is none,
            // only the completion check at the end runs.
            dairyProductList.value.firstOrNull{ it.skuid == skuId && !it.isScanned }?.let { product ->
                var expiryDateWithinRange = false
                // In a four-part code, the third part is the manufacture date and the fourth is
                // the expiry date.
                if(lengthOfQrData == 4) {
                    val mfd = products[2]
                    val exp = products[3]
                    // A difference of -1 is treated as a bad format and ends this scan.
                    val expiryDifferenceInDays = Utils.getDaysDifference(mfd,exp).toInt()
                    val productShelfLife = kotlin.math.min(product.shelfLife, expiryDifferenceInDays)

                    if (expiryDifferenceInDays == -1){
                        txtBarcodeValue.value = "Invalid QR Format"
                        txtBarcodeProduct.value = "This SKU has wrong QR format. Please contact your manager."
                        isSuccessBarcode.value = false
                        return@let
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    val mdfMillis = Utils.getMillisecondsFromDate(mfd)
                    val expiryDateStr = Utils.addDaysToDate(mfd, productShelfLife)
                    // The valid window runs from manufacture to the earlier of the printed expiry
                    // and manufacture plus shelf life. For example, with a printed span of 10 days
                    // and a shelf life of 7, the window ends on day 7.
                    val minOfExpDate = kotlin.math.min(Utils.getMillisecondsFromDate(exp), Utils.getMillisecondsFromDate(expiryDateStr))
                    // The range includes both ends; if its end falls before the manufacture date,
                    // the range is empty and the product counts as expired.
                    expiryDateWithinRange = currentTimeMillis in mdfMillis..minOfExpDate
                }else{
                    // For codes of five or more parts, the exact same text is rejected once it has
                    // been counted.
                    if(dairyQrScannedList.contains(qrCodeData)){
                        txtBarcodeValue.value = "Duplicate QR Code – Product already scanned!"
                        txtBarcodeProduct.value = ""
                        isSuccessBarcode.value = false
                        return
                    }else{
                        val dateStr = try {
                            // A trailing "D" (either case) means the second part is decoded with
                            // Utils.fromBaseN and its first six characters are taken as the date;
                            // otherwise the second part is used as it is.
                            if(qrCodeData.trimEnd().endsWith("D", ignoreCase = true)){
                                val encodedDate = products[1]
                                Utils.fromBaseN(encodedDate, 87).substring(0, 6)
                            }else {
                                products[1]
                            }
                        }catch (e:Exception) {
                            txtBarcodeValue.value = "Invalid Date Format"
                            txtBarcodeProduct.value = "This SKU has wrong Date format"
                            isSuccessBarcode.value = false
                            ""
                        }
                        if(dateStr.isEmpty()) return
                        // Only the shelf life sets the window for these codes; -1 is treated as a
                        // bad format.
                        val expiryDifferenceInDays = product.shelfLife
                        if (expiryDifferenceInDays == -1){
                            txtBarcodeValue.value = "Invalid QR Format"
                            txtBarcodeProduct.value = "This SKU has wrong QR format. Please contact your manager."
                            isSuccessBarcode.value = false
                            return@let
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        val mfd = dateStr
                        val mdfMillis = Utils.getMillisecondsFromDate(mfd)
                        val date = Utils.addDaysToDate(mfd, expiryDifferenceInDays)
                        val expMillis = Utils.getMillisecondsFromDate(date)
                        expiryDateWithinRange = currentTimeMillis in mdfMillis..expMillis
                    }
                }
                // An expired automatic scan records the product for a forced manual scan, shows a
                // toast and stops. An expired manual scan continues.
                if (!expiryDateWithinRange) {
                    if (isManualScan) {

                    }else{
                        lastExpiredProductId = product.id
                        isSuccessBarcode.value = false
                        Toast.makeText(DeliveryApplication.appInstance, "Product is expired. Don't send to customer.", Toast.LENGTH_SHORT).show()
                        checkAllItemsScanned()
                        return
                    }
                }

                // Returns before counting when the entry is already full.
                if(product.scannedQty >= product.qty) {
                    Toast.makeText(DeliveryApplication.appInstance, "Product already scanned", Toast.LENGTH_SHORT).show()
                    return
                }

                product.scannedQty ++
                if((lastExpiredProductId == product.id) && isManualScan){
                    product.forceScanCount++
                    lastExpiredProductId = -1
                }
                product.isScanned = product.qty == product.scannedQty
                dairyProductScannedQty.intValue ++

                if(lengthOfQrData != 4) {
                    // Only codes of five or more parts are remembered, so a four-part code can be
                    // counted again.
                    dairyQrScannedList.add(qrCodeData)
                }

                if(isManualScan) {
                    product.manualScan++

                } else {
                    product.autoScan ++
                }

                isProductScanned.value = !isProductScanned.value
                if(!isManualScan) {
                    // Tallies automatic scans per code and product. Scanning "X#1#2#3" twice for
                    // product 12 stores the key "X#1#2#3/12" with value 2.
                    val keyToIncrement = "${qrCodeData.trim()}/${product.id}"
                    qrCodeCountMap[keyToIncrement] = qrCodeCountMap.getOrDefault(keyToIncrement, 0) + 1
                    // Rebuilds this product's qrCodes from the tally; for the example above, it
                    // becomes ["X#1#2#3/2"].
                    product.qrCodes = qrCodeCountMap.filterKeys { it.split("/")[1] == product.id.toString() }.map { "${it.key.split("/")[0]}/${it.value}" }.toMutableList()
                }
                DeliveryApplication.appInstance.vibratePhone(200)
            }
            // Runs for every code of four or more parts that passes the checks above, even when no
            // entry was credited.
            checkAllItemsScanned()
        }
    }

    /**
     * True when some type 4 entry matching the barcode, or the SKU when it is non-empty, is
     * complete.
     */
    private fun isProductFullyScanned(barCode: String, skuid: String): Boolean {

        return dairyProductList.value.any { product ->
            product.type == 4 && (product.barCode == barCode || (skuid.isNotEmpty() && product.skuid == skuid) ) && product.isScanned
        }

    }

    /**
     * Shows at most one dialog at a time, built on the application instance with the app's dialog
     * theme. The flag is cleared when OK is pressed, or when showing fails, in which case the
     * exception is recorded with Crashlytics.
     */
    private fun showDismissDialog(title: String, message: String) {
        try {
            if(!isDialogDisplaying.value) {
                isDialogDisplaying.value = true
                val builder = AlertDialog.Builder(DeliveryApplication.appInstance, R.style.DialogTheme)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setPositiveButton("OK") {
                        dialog, _ -> dialog.cancel()
                    isDialogDisplaying.value = false
                }.setCancelable(false).show()
            }

        } catch (e: Exception) {
            isDialogDisplaying.value = false
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
