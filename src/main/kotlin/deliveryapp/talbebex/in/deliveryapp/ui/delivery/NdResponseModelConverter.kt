/*
 * Parses the issue lists in a VerifyResponse into IssueCategory rows saved through NdDao, and
 * builds the nested side and reason lists for one chosen category from DailyIssue data.
 * insertIssueCategory fills the stored rows. The three getters take such rows plus the DailyIssue
 * list, pick a category by name, drop sides with no active reason, and group the rest under a side
 * label. The getters change the CategoryData and ReasonData objects they are given in place rather
 * than working on copies.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery

import com.google.gson.Gson

import deliveryapp.talbebex.`in`.deliveryapp.db.InstantIssueCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.IssueCategory
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.NdDao
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.CategoryData
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.DailyIssue
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.ReasonData
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.verify_resend_otp.modelClass.VerifyResponse

class NdResponseModelConverter(private val dao: NdDao) {

    /**
     * Replaces the stored catalogue with the one in the response; a null response returns at once
     * and leaves the table as it was.
     */
    suspend fun insertIssueCategory(
        model: VerifyResponse?
    ) {
        if (model == null)
            return
        // The table is cleared before parsing, so after a run it holds only this response's rows
        // and none from earlier calls.
        dao.deleteTable()

        val response = model

        val issueCategoryMap: HashMap<*, *>?
        val issueSideMap: HashMap<*, *>?

        val businessSegmentMap: HashMap<*, *>?

        issueCategoryMap = Gson().fromJson(
            response.issue_category,
            HashMap::class.java
        )

        issueSideMap = Gson().fromJson(
            response.issue_side,
            HashMap::class.java
        )

        businessSegmentMap = Gson().fromJson(
            response.business_segment,
            HashMap::class.java
        )


        // All three maps feed one list, tagged "category", "side" or "business"; e.g. {"1":"Done
        // with remark"} in issue_category becomes IssueCategory(issueId = 1, name = "Done with
        // remark", type = "category"). A key that is not an integer makes toInt throw
        // NumberFormatException.
        val issueCategoryList = arrayListOf<IssueCategory>()
        issueCategoryMap?.forEach { key ->
            val id = key.key
            val name = key.value
            issueCategoryList.add(
                IssueCategory(
                    issueId = id.toString().toInt(),
                    name = name.toString(),
                    type = "category"
                )
            )
        }
        issueSideMap?.forEach { key ->
            val id = key.key
            val name = key.value
            issueCategoryList.add(
                IssueCategory(
                    issueId = id.toString().toInt(),
                    name = name.toString(),
                    type = "side"
                )
            )
        }
        businessSegmentMap?.forEach { key ->
            val id = key.key
            val name = key.value
            issueCategoryList.add(
                IssueCategory(
                    issueId = id.toString().toInt(),
                    name = name.toString(),
                    type = "business"
                )
            )
        }

        // A single insert call writes every row, after the delete above.
        dao.insertIssueCategory(issueCategoryList)

    }

    /**
     * Returns the side groups for the "Done with remark" category. The id is taken from a stored
     * category row with that name (case-insensitive), else 1. The first DailyIssue with that id
     * supplies the data, and no match gives an empty result.
     */
    fun getDwrReasonData(
        issueCategoryList: List<IssueCategory>,
        dailyIssueList: List<DailyIssue>
    ): List<SideData> {

        val doneWithRemarkCategoryId =
            issueCategoryList.find { it.type == "category" && it.name.equals("Done with remark", true) }
                ?.issueId ?: 1
        val allReasons =
            dailyIssueList.firstOrNull { it.category == doneWithRemarkCategoryId }?.categoryData
                ?: arrayListOf()

        // Keep only sides that still have at least one active reason
        allReasons.forEach { categoryData ->
            val list = arrayListOf<SideData>()
            // Each CategoryData.sideData is replaced by the filtered list, so the caller's objects
            // change and a second call sees only the sides already kept.
            categoryData.sideData.forEach { sideData ->
                val newSideData = arrayListOf<ReasonData>()
                // Only active == true counts; reasons with false or null are left out.
                sideData.reasonData.forEach { reasonData ->
                    if (reasonData.active == true) {
                        newSideData.add(reasonData)
                    }
                }
                newSideData.forEach {
                    // Each active reason takes the reason text of its side, written into the
                    // ReasonData object the caller also holds.
                    it.reason = sideData.reason
                }

                if (newSideData.isNotEmpty())
                    list.add(sideData)
            }
            categoryData.sideData = list
        }

        // Builds one entry per CategoryData. The label comes from the stored "side" row whose
        // issueId matches categoryData.side. Without one, 1 gives "Customer Side", 2 gives "Our
        // Side" and any other id gives "NOT APPLICABLE".
        val allSides = arrayListOf<SideData>()
        allReasons.forEach { categoryData ->
            val side =
                issueCategoryList.find {
                    it.type == "side" &&
                            it.issueId == categoryData.side
                }?.name
                    ?: when (categoryData.side) {
                        1 -> "Customer Side"
                        2 -> "Our Side"
                        else -> "NOT APPLICABLE"
                    }
            // A "NOT APPLICABLE" label in any case, including a stored name, adds the sides
            // straight to the result, e.g. side 3 with no stored row. Any other label wraps them
            // in a new SideData whose reason is the label and whose reasonData is empty.
            if (side.equals("NOT APPLICABLE", true))
                allSides.addAll(categoryData.sideData)
            else
                allSides.add(
                    SideData(
                        reason = side,
                        reasonData = mutableListOf(),
                        side = categoryData.side,
                        sideData = categoryData.sideData.toMutableList()
                    )
                )
        }
        return allSides
    }

    /**
     * Same steps as getDwrReasonData, but for the "Not Delivered" category, falling back to id 2
     * when no stored category row has that name.
     */
    fun getNdSideData(
        issueCategoryList: List<IssueCategory>,
        dailyIssueList: List<DailyIssue>
    ): List<SideData> {
        val NDCategoryId =
            issueCategoryList.find { it.type == "category" && it.name.equals("Not Delivered", true) }
                ?.issueId ?: 2
        val allReasons =
            dailyIssueList.firstOrNull { it.category == NDCategoryId }?.categoryData
                ?: arrayListOf()

        // Filters in place as in getDwrReasonData, so the DailyIssue objects passed in are
        // changed.
        allReasons.forEach { categoryData ->
            val list = arrayListOf<SideData>()
            categoryData.sideData.forEach { sideData ->
                val newSideData = arrayListOf<ReasonData>()
                sideData.reasonData.forEach { reasonData ->
                    if (reasonData.active == true) {
                        newSideData.add(reasonData)
                    }
                }
                newSideData.forEach {
                    it.reason = sideData.reason
                }
                if (newSideData.isNotEmpty())
                    list.add(sideData)
            }
            categoryData.sideData = list
        }

        val allSides = arrayListOf<SideData>()
        allReasons.forEach { categoryData ->
            val side =
                issueCategoryList.find {
                    it.type == "side" &&
                            it.issueId == categoryData.side
                }?.name
                    ?: when (categoryData.side) {
                        1 -> "Customer Side"
                        2 -> "Our Side"
                        else -> "NOT APPLICABLE"
                    }
            // Unlabelled sides are flattened into the result and labelled ones get a header
            // SideData, as in getDwrReasonData.
            if (side.equals("NOT APPLICABLE", true))
                allSides.addAll(categoryData.sideData)
            else
                allSides.add(
                    SideData(
                        reason = side,
                        reasonData = mutableListOf(),
                        side = categoryData.side,
                        sideData = categoryData.sideData.toMutableList()
                    )
                )
        }
        return allSides
    }

    /**
     * Same as getNdSideData, but category and side names come from InstantIssueCategory rows. The
     * fallbacks of id 2, "Customer Side" and "Our Side" do not change.
     */
    fun getInstantNdSideData(
        issueCategoryList: List<InstantIssueCategory>,
        dailyIssueList: List<DailyIssue>
    ): List<SideData> {
        val NDCategoryId =
            issueCategoryList.find { it.type == "category" && it.name.equals("Not Delivered", true) }
                ?.issueId ?: 2
        val allReasons =
            dailyIssueList.firstOrNull { it.category == NDCategoryId }?.categoryData
                ?: arrayListOf()

        // The caller's CategoryData lists are overwritten here too, so the same DailyIssue list
        // shared with getNdSideData arrives already filtered.
        allReasons.forEach { categoryData ->
            val list = arrayListOf<SideData>()
            categoryData.sideData.forEach { sideData ->
                val newSideData = arrayListOf<ReasonData>()
                sideData.reasonData.forEach { reasonData ->
                    if (reasonData.active == true) {
                        newSideData.add(reasonData)
                    }
                }
                newSideData.forEach {
                    it.reason = sideData.reason
                }
                if (newSideData.isNotEmpty())
                    list.add(sideData)
            }
            categoryData.sideData = list
        }

        val allSides = arrayListOf<SideData>()
        allReasons.forEach { categoryData ->
            val side =
                issueCategoryList.find {
                    it.type == "side" &&
                            it.issueId == categoryData.side
                }?.name
                    ?: when (categoryData.side) {
                        1 -> "Customer Side"
                        2 -> "Our Side"
                        else -> "NOT APPLICABLE"
                    }
            if (side.equals("NOT APPLICABLE", true))
                allSides.addAll(categoryData.sideData)
            else
                allSides.add(
                    SideData(
                        reason = side,
                        reasonData = mutableListOf(),
                        side = categoryData.side,
                        sideData = categoryData.sideData.toMutableList()
                    )
                )
        }
        return allSides
    }
}
