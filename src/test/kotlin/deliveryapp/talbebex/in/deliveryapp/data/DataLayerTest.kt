/*
 * Tests the data layer with no UI: Room DAOs, LocalRepository and the preference store, all taken
 * from the Koin graph the Application started. Each test writes rows or preferences through the
 * same calls the app uses, then reads them back. The checks cover pending filtering, status
 * updates, lookups by the values callers pass, and preference defaults before writing and after
 * clearing. Koin is stopped after each test.
 */
package deliveryapp.talbebex.`in`.deliveryapp.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cd.utility.localstorage.PreferenceDataStore
import deliveryapp.talbebex.`in`.deliveryapp.data.repository.LocalRepository
import deliveryapp.talbebex.`in`.deliveryapp.db.CDPartnerDatabase
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Customer
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.Deliveries
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantPayment
import deliveryapp.talbebex.`in`.deliveryapp.db.instant_payment.InstantTimeSlotData
import deliveryapp.talbebex.`in`.deliveryapp.db.los_orders.LosOrdersDetailsLocalEntity
import deliveryapp.talbebex.`in`.deliveryapp.utils.CITY_ID
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

@RunWith(AndroidJUnit4::class)
class DataLayerTest {

    /**
     * Stops the global Koin context so the next test's app start can start it again.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Every column is given; only id, customer and slot vary, sequence equals id, and all rows
     * share run 1, priority 1 and order type "Dairy".
     */
    private fun delivery(id: Int, customerId: Int, slot: Int) = Deliveries(
        id = id, customerID = customerId, date = "2026-12-16", timeSlotId = slot, routeId = 1, change = null,
        earlyTime = "06:00", lateTime = "07:00", run = 1, changeType = "", whatsappCodAmount = null, priority = 1,
        cash_pickup_hp = null, packageCode = null, franchise_id = 1, doorBell = null, bottleToCollect = 0,
        isFnv = false, isComplaintAttached = 0, insulatedBagUid = null, timeSlot = "Morning", stdTime = null,
        preferredTime = null, updatedAt = 0L, orderType = "Dairy", containers = "[]", frozenContainers = "null",
        category = "", reassignedOrder = false, earlyCustomer = false, forceCashCollection = null,
        breachOrderValue = null, otp = null, sequence = id, usualTime = null
    )

    /**
     * Every column is given; the id links a customer to a delivery's customerID.
     */
    private fun customer(id: Int, name: String) = Customer(
        id = id, deliveriesId = 0, uid = null, name = name, phone = "9000000000", address = "1 Main Road", area = "North",
        walletBalance = "0", remarks = null, voiceNote = null, onBoardingDate = null, location = "12.9,77.6",
        callBeforeDelivery = false, ringBell = true, preferenceId = null, prefPlacePicCustomer = null,
        preferredDbUrl = null, inHandDelivery = false, newLocation = null
    )

    @Test
    fun deliveriesAreStoredAndReadThroughTheLocalRepository() = runBlocking {
        // The Application started Koin with the app's modules; the database comes from LocalDataSourceModule.
        val koin = GlobalContext.get()
        val deliveryDao: DeliveryDao = koin.get()
        val repository: LocalRepository = koin.get()
        // Two deliveries that differ in id, customer and slot (1 and 2).
        deliveryDao.insertDeliveryList(listOf(delivery(11, 501, slot = 1), delivery(12, 502, slot = 2)))
        // Customers 501 and 502 match the deliveries' customerID values, so the repository can
        // join them.
        deliveryDao.insertCustomerList(listOf(customer(501, "Asha"), customer(502, "Ravi")))

        // Only delivery 11 comes back for these arguments, with customer 501's row attached.
        val pending = repository.getAllPendingDeliveries(1, 0)
        assertEquals(listOf(11), pending.map { it.id })
        assertEquals("Asha", pending.single().customer?.name)
        assertEquals(1, repository.getPendingDeliveriesCount(1))

        // After this update, delivery 11 reads delivered = 1 and drops out of the pending query.
        repository.updateDeliveryStatus(11, 1, 0)
        assertEquals(1, repository.getDeliveryById(11).delivery.delivered)
        assertTrue(repository.getAllPendingDeliveries(1, 0).isEmpty())
        // Delivery 12, still undelivered, is returned as a Long id.
        assertEquals(listOf(12L), repository.getPendingDeliveryIds(0, 2))
    }

    /** Lookups by what their callers pass: a type among a delivery's joined types, a payment with its slots, LOS orders by id. */
    @Test
    fun storedRowsAreFoundByWhatTheirCallersPass() = runBlocking(Dispatchers.IO) {
        // The database comes from the Koin graph, the same instance the app's DAOs use.
        val database: CDPartnerDatabase = GlobalContext.get().get()
        // Order types are stored as one comma-joined string, and the check finds "Fnv" inside
        // "Dairy, Fnv" but not the absent "Frozen".
        database.deliveryDao().insertDeliveryList(listOf(delivery(11, 501, slot = 1).copy(orderType = "Dairy, Fnv")))
        assertTrue(database.deliveryDao().checkIsAnyDeliveryOfOrderTypePresent("Fnv"))
        assertFalse(database.deliveryDao().checkIsAnyDeliveryOfOrderTypePresent("Frozen"))

        val payments = database.instantPaymentDao()
        // Room's insert returns the new row id as a Long, which links the slot row below to this
        // payment.
        val paymentId = payments.insertPayment(InstantPayment(flag = true, advance = null, penalty = null, incentive = null, total = "40",
            arrear = null, outstanding = null, writeOff = null, reimbursement = null, discountedConsumption = null, tds = null,
            earnings = null, attendance = null, type = "CURRENT_MONTH"))
        payments.insertTimeSlotData(InstantTimeSlotData(paymentId = paymentId, name = "Instant", timeSlot = 1, date = "2026-12-01",
            present = true, inTime = null, outTime = null, actualInTime = null, actualOutTime = null))
        // single() requires exactly one payment for this type and id; the result pairs the payment
        // with its slot rows.
        val month = payments.getMonthPayment("CURRENT_MONTH", paymentId.toInt()).single()
        assertEquals("40" to listOf("2026-12-01"), month.payment.total to month.paymentWithTimeSlot.map { it.date })

        val losOrders = database.losOrderDao()
        losOrders.insertLosOrderDetails(LosOrdersDetailsLocalEntity(id = 2001, trackingInfoId = null, status = 0, orderType = null,
            orderTypeName = null, franchiseId = null, date = null, deliveryInstruction = null, packageId = null))
        // Returns the number of rows updated: 1 for the one stored id.
        assertEquals(1, losOrders.changeStatusOfOrderList(listOf(2001L), 6))
    }

    @Test
    fun preferencesAreSavedAndReadAsDataStoreHelperCallsThem() = runBlocking {
        val preferences: PreferenceDataStore = GlobalContext.get().get()
        // Defaults before anything is written are city 0, run 1 and the late dialog off.
        assertEquals(0, DataStoreHelper.getCityId(preferences))
        assertEquals(1, DataStoreHelper.getDeliveryRun(preferences))
        assertFalse(DataStoreHelper.showLateDialog(preferences))

        preferences.putPreference(CITY_ID, 7)
        DataStoreHelper.setShowLateDialog(preferences, true)
        // setUUID and getUUID are extensions declared inside DataStoreHelper, so they are called
        // within with(DataStoreHelper).
        with(DataStoreHelper) { preferences.setUUID("device-1") }

        assertEquals(7, DataStoreHelper.getCityId(preferences))
        assertTrue(DataStoreHelper.showLateDialog(preferences))
        assertEquals("device-1", with(DataStoreHelper) { preferences.getUUID() })

        // Clearing removes every key, so the city id reads its default 0 again.
        preferences.clearAllPreference()
        assertEquals(0, DataStoreHelper.getCityId(preferences))
    }
}
