/*
 * Turns server cash-collection responses into local cash delivery and customer rows, stores them
 * through CashDeliveryDao, and removes rows by id. Both public methods log any exception to
 * Crashlytics and swallow it. Callers never see a failure and cannot tell whether rows were
 * written. Each response yields one delivery row and one customer row, both keyed by the response
 * id.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.state

import com.cd.utility.utils.isTrue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashCustomer
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDelivery
import deliveryapp.talbebex.`in`.deliveryapp.db.cashDeliveries.CashDeliveryDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.CashCollectionResponseModel

class CashDeliveryResponseModelConverter(private val db: CashDeliveryDao) {

    suspend fun addAllCashCollection(cashCollectionList: List<CashCollectionResponseModel>) {
        try {
            insertCashCollection(cashCollectionList)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().log("Cash init crash")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * The id list goes to the DAO unchanged, with any failure logged the same way as for inserts.
     */
    suspend fun removeCashCollectionIds(removeIds: List<Long>) {
        try {
            db.removeCashCollectionIds(removeIds)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().log("Cash init crash")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private suspend fun insertCashCollection(items: List<CashCollectionResponseModel>) {

        try {
            // Missing fields fall back to 0, empty strings or 0.0. A response with a null id and
            // no customer still yields a customer row with id 0 and blank details.
            val customers = items.map {
                CashCustomer(
                    it.id ?: 0,
                    it.customer?.id ?: "",
                    it.customer?.customerDBId ?: "",
                    it.customer?.name ?: "",
                    it.customer?.phone ?: "",
                    it.customer?.address ?: "",
                    it.customer?.area ?: "",
                    it.customer?.location ?: "",
                    it.customer?.walletBalance ?: 0.0,
                )
            }

            // Each delivery copies its customer's phone. A response with id 7 therefore produces a
            // delivery and a customer that both carry id 7 and the same phone.
            val deliveries = items.map {
                CashDelivery(
                    it.id ?: 0,
                    it.amount ?: "",
                    it.priority ?: 0,
                    it.remarks ?: "",
                    it.colorCode ?: "",
                    isTrue( it.highPriority),
                    it.updatedAt ?: 0,
                    it.colorCode ?: "",
                    phone = it.customer?.phone ?: ""
                )
            }
            // Deliveries are written before customers. If this insert throws, the customer insert
            // below never runs.
            db.insertAllCashDelivery(deliveries)

            db.insertAllCustomer(customers)

        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().log("Cash init crash")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
