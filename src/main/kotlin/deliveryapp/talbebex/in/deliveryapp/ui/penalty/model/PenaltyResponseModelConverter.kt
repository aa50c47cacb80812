/*
 * Copies server responses into the penalty tables through PenaltyDao. syncData empties the penalty
 * and incentive tables and refills them. Each penalty item becomes a parent Penalty row, and its
 * aggregates and categories become child rows that carry the id returned by the parent insert.
 * Each incentive item is flattened into one Incentive row. syncDeliveryComplaints replaces the
 * complaints with one row per name.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model

import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.CategoryAggregate
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintData
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.ComplaintDataResponse
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Incentive
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.Penalty
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyDao

/** Writes the penalty, incentive and complaint responses into the penalty tables. */
class PenaltyResponseModelConverter(private val db: PenaltyDao) {

    /**
     * The penalty and incentive tables are emptied first, so afterwards they hold only this
     * response; one sync runs at a time, so another's emptying never lands amid these inserts.
     */
    @Synchronized
    fun syncData(performanceResponse: PerformanceResponse) {
        db.deleteTable()
        db.deleteIncentiveTable()
        // Penalties go in before incentives; the incentive rows written here carry no penalty id.
        performanceResponse.penaltyList.forEach { insertPenalty(it) }
        performanceResponse.incentiveList.forEach { insertIncentive(it) }
    }

    /** Replaces the stored complaints with one row per complaint name and its count. */
    fun syncDeliveryComplaints(complaintDataResponse: ComplaintDataResponse) {
        db.deleteComplaintTable()
        // Each map entry becomes one row, so an empty map leaves the table empty.
        db.insertComplaints(complaintDataResponse.complaints.map { ComplaintData(name = it.key, count = it.value) })
    }

    private fun insertPenalty(penalty: PenaltyResponseItem) {
        // The returned id becomes penalty_id or penaltyId on every child row below.
        val penaltyId = db.insertPenalty(
            Penalty(date = penalty.date, total = penalty.total, score = penalty.score, lmScore = penalty.lmScore)
        )
        // Child rows need the id of an inserted parent.
        if (penaltyId <= 0) return
        // A null aggregate list adds no rows.
        penalty.categoryAggregate?.forEach { aggregate ->
            db.insertCategoryAggregate(
                CategoryAggregate(penalty_id = penaltyId, type = aggregate.type, amount = aggregate.amount)
            )
        }
        // Rows are flattened: one penalty with 2 items of 3 categories each gives 6 rows, all with
        // this penaltyId and each with its item's date. A category without an id gets requestId 0,
        // the same id RaiseConcernVM sends when it has no penalty.
        penalty.penalties?.forEach { item ->
            item.category?.forEach { category ->
                db.insertPenaltyCategory(
                    PenaltyCategory(
                        penaltyId = penaltyId,
                        date = item.date,
                        timeSlot = category.timeSlot,
                        type = category.type,
                        description = category.description,
                        penaltyDate = category.penaltyDate,
                        amount = category.amount,
                        status = category.status,
                        activeAt = category.activeAt,
                        customerId = category.customer?.id,
                        name = category.customer?.name,
                        address = category.customer?.address,
                        requestId = category.id ?: 0
                    )
                )
            }
        }
    }

    private fun insertIncentive(incentive: IncentiveResponseItem) {
        // With no breakup, every breakdown field is stored as null, while the date, error, total
        // amount and dbScore are still stored.
        val breakup = incentive.incentives
        // attendance_comment is stored as null on every row written here.
        db.insertIncentive(
            Incentive(
                incentiveDate = incentive.date,
                error = incentive.error,
                totalAmount = incentive.totalAmount,
                dbScore = incentive.dbScore,
                totalConversionIncentive = breakup?.totalConversionIncentive,
                totalAttendanceIncentive = breakup?.totalAttendanceIncentive,
                totalPerformanceIncentive = breakup?.totalPerformanceIncentive,
                totalHouseholdIncentive = breakup?.totalHouseholdIncentive,
                conversionIncentiveCount = breakup?.regular_conversion_coun,
                total_household_count = breakup?.total_household_count,
                total_deliveries = breakup?.total_deliveries,
                total_right_del = breakup?.total_right_del,
                total_non_del = breakup?.total_non_del,
                total_ld_complaint = breakup?.total_ld_complaint,
                total_nd_complaint = breakup?.total_nd_complaint,
                attendance_comment = null,
                rightDeliveryScore = breakup?.rightDeliveryScore,
                nonDeliveryScore = breakup?.nonDeliveryScore,
                wrongBucketComplainsScore = breakup?.wrongBucketComplainsScore,
                totalLdNdComplainScore = breakup?.totalLdNdComplainScore
            )
        )
    }
}
