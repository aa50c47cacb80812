/*
 * Replaces the stored instant-penalty data with a response list. syncData clears the table through
 * the DAO, then writes each non-null item as one penalty row. The id returned for that row becomes
 * the key for one category-aggregate row. It is also the key for one category row per category
 * entry in the item's nested penalties.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantCategoryAggregate
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenalty
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyDao
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.InstantCategoryAggregateItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.InstantPenaltyResponseItem
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltiesItem

class InstantPenaltyResponseModelConverter(private val db: InstantPenaltyDao) {
    fun syncData(penalties: List<InstantPenaltyResponseItem?>) {
        // Clearing runs before any insert, so an empty list or one holding only nulls leaves
        // nothing new behind.
        db.deleteTable()
        penalties.forEach { penalty ->
            penalty?.let { insertPenalty(it) }
        }
    }

    private fun insertPenalty(penalty: InstantPenaltyResponseItem) {
        val instantPenaltyId = db.insertInstantPenalty(
            InstantPenalty(
                date = penalty.date,
                total = penalty.total,
                score = penalty.score,
                lmScore = penalty.lmScore
            )
        )

        // A non-positive id, for example -1, means no child rows are written for this penalty.
        if (instantPenaltyId > 0) {
            insertCategoryAggregate(instantPenaltyId, penalty.categoryAggregate)
            insertPenaltyCategory(instantPenaltyId, penalty.penalties)
        }
    }

    /**
     * One aggregate row is written per stored penalty even when the response has no aggregate;
     * instantPenalty is then stored as null.
     */
    private fun insertCategoryAggregate(instantPenaltyId: Long, categoryAggregateItem: InstantCategoryAggregateItem?) {
        db.insertInstantCategoryAggregate(
            InstantCategoryAggregate(
                penalty_id = instantPenaltyId,
                instantPenalty = categoryAggregateItem?.instantPenalty
            )
        )
    }

    private fun insertPenaltyCategory(instantPenaltyId: Long, penalties: List<PenaltiesItem?>?) {
        // The two levels are flattened. For example, items holding 3 and 1 categories give 4 rows,
        // each carrying its parent item's date. Null lists and null items are skipped, but a null
        // category entry still yields a row of nulls. A missing category id is stored as requestId
        // 0.
        penalties?.forEach { item ->
            item?.category?.forEach { category ->
                db.insertInstantPenaltyCategory(
                    InstantPenaltyCategory(
                        penaltyId = instantPenaltyId,
                        date = item.date,
                        timeSlot = category?.timeSlot,
                        type = category?.type,
                        description = category?.description,
                        penaltyDate = category?.penaltyDate,
                        amount = category?.amount,
                        status = category?.status,
                        activeAt = category?.activeAt,
                        customerId = category?.customer?.id,
                        name = category?.customer?.name,
                        address = category?.customer?.address,
                        requestId = category?.id ?: 0
                    )
                )
            }
        }
    }

}
