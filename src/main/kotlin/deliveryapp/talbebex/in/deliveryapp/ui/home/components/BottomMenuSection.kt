/*
 * Builds the five bottom menu entries and their badge counts from the combined delivery and cash
 * state, then hands them to BottomMenu. The Pending, Priority and Sequence counts, and
 * vm.timeSlotList, look only at deliveries in vm.selectedRun whose flagPending is 0. Priority also
 * requires a priority above zero. Missing data gives a count of 0.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.cd.utility.localstorage.PreferenceDataStore

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

/**
 * Because vm.timeSlotList is written during composition, it is overwritten with the current count
 * each time this function recomposes.
 */
@Composable
fun BottomMenuSection(
    vm: HomeVM,
    preference: PreferenceDataStore,
    context: Context,
    combinedState: State<CombinedState>,
) {
    // Update the time slot list based on selected run and pending orders
    vm.timeSlotList.intValue = combinedState.value.deliveryData.data?.count {
        it.delivery.run == vm.selectedRun.intValue &&
                (it.delivery.flagPending == 0)
    } ?: 0

    // Example with run 2 selected and deliveries (run 2, flag 0, priority 3), (run 2, flag 0,
    // priority null), (run 2, flag 1) and (run 1, flag 0): pending is 2, priority is 1 and
    // sequence is 2.
    val pendingCount = combinedState.value.deliveryData.data?.count {
        it.delivery.run == vm.selectedRun.intValue &&
                (it.delivery.flagPending == 0)
    } ?: 0

    // A null priority is treated as 0, so it is excluded just like priority 0.
    val priorityCount = combinedState.value.deliveryData.data?.count {
        ((it.delivery.priority ?: 0) > 0) &&
                it.delivery.run == vm.selectedRun.intValue &&
                (it.delivery.flagPending == 0)
    } ?: 0

    val sequenceCount = combinedState.value.deliveryData.data?.count {
        it.delivery.run == vm.selectedRun.intValue &&
                (it.delivery.flagPending == 0)
    } ?: 0

    // Counts every cash record without filtering by run. It is 0 when cashData or its list is
    // null.
    val cashCount = combinedState.value.cashData?.data?.size ?: 0
    // Uses whatever vm.getMarkedDeliveries returns for the full unfiltered delivery list. A null
    // result counts as 0.
    val doneCount = vm.getMarkedDeliveries(combinedState.value.deliveryData.data)?.size ?: 0

    // Bottom navigation menu
    val bottomMenuContent = listOf(
        BottomMenuContent(
            title = context.getString(R.string.pending),
            type = "Pending",
            count = pendingCount
        ),
        BottomMenuContent(
            title = context.getString(R.string.priority),
            type = "Priority",
            count = priorityCount
        ),
        BottomMenuContent(
            title = context.getString(R.string.sequence),
            type = "Sequence",
            count = sequenceCount
        ),
        BottomMenuContent(
            title = context.getString(R.string.cash),
            type = "Cash",
            count = cashCount
        ),
        BottomMenuContent(
            title = context.getString(R.string.done),
            type = "Done",
            count = doneCount
        )
    )
    BottomMenu(preference, vm, bottomMenuContent, modifier = Modifier)
}
