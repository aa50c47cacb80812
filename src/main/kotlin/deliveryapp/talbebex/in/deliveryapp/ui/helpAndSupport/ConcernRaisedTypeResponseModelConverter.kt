/*
 * Replaces the locally stored concern history with a list from the server. syncData empties the
 * ConcernRaised and DeliveryConcern tables, then handles each response in turn. For each response,
 * insertConcernRaised writes a parent row on the IO dispatcher. When that insert yields an id,
 * insertDeliveryConcern writes one child row linked to it. A failure on one item is logged and
 * that item is skipped; cancellation still propagates.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import android.util.Log

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaised
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.ConcernRaisedTypeDao
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.DeliveryConcern
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveryConcern.DeliveryConcernDao

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConcernRaisedTypeResponseModelConverter(
    private val concernRaisedTypeDao: ConcernRaisedTypeDao,
    private val deliveryConcernDao: DeliveryConcernDao
) {

    /**
     * Both tables are cleared before any insert, so afterwards they hold only this list's items in
     * list order. An empty list leaves both tables empty.
     */
    suspend fun syncData(concernRaisedData: List<HistoryConcernResponse>) {
        concernRaisedTypeDao.deleteTable()
        deliveryConcernDao.deleteTable()
        concernRaisedData.forEach {
            insertConcernRaised(it)
        }

    }



suspend fun insertConcernRaised(item: HistoryConcernResponse) {
    Log.e("datasss", item.concern_type.toString())

    withContext(Dispatchers.IO) {
        try {
            item.let {
                // Nullable numeric fields fall back to 0 and text fields to an empty string, while
                // uid is passed through unchanged.
                val raised = ConcernRaised( item.id?:0, item.delivery_boy?:0, item.db_remarks?:"", item.created_at?:"",
                    item.closing_notes?:"", item.created_by?:0, item.updated_at?:"", item.resolved_by?:0, item.uid, item.status?:0, item.photo?:"")
                val raisedId = concernRaisedTypeDao.insert(raised)
                // The child row is written only when insert returns a non-null id, which becomes
                // its concern_type_id.
                raisedId?.let {
                    insertDeliveryConcern(item, it)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops. Any other exception only
            // skips this item, and syncData goes on with the next one.
            throw e
        } catch (e: Exception) {
            Log.e("ConcernSync", "Error inserting data: ${e.message}", e)
        }
    }
}

    private fun insertDeliveryConcern(
        item: HistoryConcernResponse,
        raisedId: Long
    ) {
        // Every field of item.concern_type is copied one to one, and concern_type_id ties the row
        // to the parent row inserted just before.
        val deliveryConcern = DeliveryConcern(
            concern_type_id = raisedId,
            id = item.concern_type.id,
            active = item.concern_type.active,
            text_input = item.concern_type.text_input,
            photo = item.concern_type.photo,
            confedential = item.concern_type.confedential,
            business_line = item.concern_type.business_line,
            created_at = item.concern_type.created_at,
            type_id = item.concern_type.type_id,
            type_name = item.concern_type.type_name,
            sub_type_id = item.concern_type.sub_type_id,
            sub_type_name = item.concern_type.sub_type_name
        )
        deliveryConcernDao.insert(deliveryConcern)
    }
}
