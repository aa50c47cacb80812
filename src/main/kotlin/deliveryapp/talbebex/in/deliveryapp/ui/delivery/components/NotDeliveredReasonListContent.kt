/*
 * Fills a LazyColumn with not-delivered reasons, choosing the list from three MutableIntState
 * click positions, where -1 means nothing has been picked at that level. Each row is a ReasonItem
 * with a click handler. Handlers for lists that open a further level receive the click position
 * state for that level. The first index into sideDataList is levelOneIndex, not
 * clickPositionLevel1. Lookup failures are caught, logged and shown as a generic toast.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import com.cd.utility.toast_model.showToast
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.SideData
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM

/**
 * Emits items depending on the current selection level of NDRs.
 *
 * - Level 1: list of top-level categories.
 * - Level 2: either leaf reasons or first-level nested reasons.
 * - Level 3: deep nested reasons when available, otherwise third-level side data list.
 */
internal class NotDeliveredReasonListContent(
    private val selectedReason: String,
    private val clickPositionLevel1: MutableIntState,
    private val sideDataList: List<SideData>,
    private val clickPositionLevel2: MutableIntState,
    private val levelOneIndex: Int,
    private val context: Context,
    private val clickPositionLevel3: MutableIntState,
    private val viewModel: NdVM,
    private val onItemClick: (String) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        Log.e("MarkSelectedReason", selectedReason)
        // Nothing chosen at level one, so the top-level list is shown and each handler receives
        // clickPositionLevel1.
        if (clickPositionLevel1.intValue == -1) {
            lazyColumn.itemsIndexed(sideDataList) { index, data -> ReasonItem(index, data.reason, NotDeliveredClickEvent(context, viewModel, data, onItemClick, clickPositionLevel1)) }
        } else if (clickPositionLevel2.intValue == -1) {
            try {
                // reasonData wins over sideData when both are non-empty. If both are empty,
                // nothing is emitted.
                if (sideDataList[levelOneIndex].reasonData.isNotEmpty()) {
                    val reasons = sideDataList[levelOneIndex].reasonData
                    // The try covers the lookups here, such as levelOneIndex being out of range
                    // for sideDataList. subReason!! runs later, inside the item lambda, when the
                    // row is composed.
                    lazyColumn.itemsIndexed(reasons) { index, data -> ReasonItem(index, data.subReason!!, NotDeliveredInputTypeClick(context, viewModel, data, onItemClick)) }
                } else if (sideDataList[levelOneIndex].sideData?.isNotEmpty() == true) {
                    val sideItems = sideDataList[levelOneIndex].sideData!!
                    // Passing clickPositionLevel2 lets a click here fill in the second level.
                    lazyColumn.itemsIndexed(sideItems) { index, data -> ReasonItem(index, data.reason, LevelTwoClickListener(context, viewModel, data, onItemClick, clickPositionLevel2)) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast(
                    context,
                    context.getString(R.string.something_went_wrong_please_try_again)
                )
            }
        } else {
            // When clickPositionLevel3 is already set, this branch emits no items at all.
            if (clickPositionLevel3.intValue == -1) {
                try {
                    // The safe calls only guard against null lists, not bad indexes. For example,
                    // with clickPositionLevel2 = 3 and only two entries, get throws and the catch
                    // shows the toast.
                    if (sideDataList[levelOneIndex].sideData?.get(clickPositionLevel2.intValue)?.reasonData?.isNotEmpty() == true) {
                        val nestedReasons = sideDataList[levelOneIndex].sideData!![clickPositionLevel2.intValue].reasonData
                        lazyColumn.itemsIndexed(nestedReasons) { index, data -> ReasonItem(index, data.subReason!!, NotDeliveredInputTypeClick(context, viewModel, data, onItemClick)) }
                    } else {
                        // Reached when the nested entry has no reasonData. It then tries that
                        // entry's own sideData list.
                        val secondLevelSideData = sideDataList[levelOneIndex].sideData?.get(clickPositionLevel2.intValue)?.sideData
                        if (secondLevelSideData?.isNotEmpty() == true) {
                            val nestedSideItems = sideDataList[levelOneIndex].sideData!![clickPositionLevel2.intValue].sideData!!
                            // The same listener type as level two, but it is given
                            // clickPositionLevel3, so a click records the third level.
                            lazyColumn.itemsIndexed(nestedSideItems) { index, data -> ReasonItem(index, data.reason, LevelTwoClickListener(context, viewModel, data, onItemClick, clickPositionLevel3)) }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast(
                        context,
                        context.getString(R.string.something_went_wrong_please_try_again)
                    )
                }
            }
        }
    }
}
