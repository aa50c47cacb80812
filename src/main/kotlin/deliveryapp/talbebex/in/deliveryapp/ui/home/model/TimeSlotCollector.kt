/*
 * Collects slot lists, posts each one as a success state, and recomputes the multiple slots or
 * rounds flag.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.model

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseState
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.db.BoySlotWithRoundDetail
import kotlinx.coroutines.flow.FlowCollector

internal class TimeSlotCollector(
    private val vm: HomeVM
) : FlowCollector<List<BoySlotWithRoundDetail>> {

    override suspend fun emit(value: List<BoySlotWithRoundDetail>) {

        vm._getTimeSlotList.postValue(
            BaseState(
                loadingState = LoadingState.SUCCESS,
                data = value
            )
        )

        // True for two or more slots, or for one slot with rounds; a single slot with no rounds
        // gives false.
        vm.hasMultipleSlotsOrRounds.value =
            value.size > 1 || value.any {
                it.roundDetails.isNotEmpty()
            }

    }

}
