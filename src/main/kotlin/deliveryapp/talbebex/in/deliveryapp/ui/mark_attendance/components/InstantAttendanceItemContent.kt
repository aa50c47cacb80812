/*
 * Extends a lazy list with entries built from profiles, and hands the shared view model to each
 * card.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import deliveryapp.talbebex.`in`.deliveryapp.ui.mark_attendance.viewmodel.MarkAttendanceVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.profile.RapidProfileResponseModel

// Shows one card per shift choice of every profile in the list
fun LazyListScope.InstantAttendanceContent(
    viewModel: MarkAttendanceVM,
    models: List<RapidProfileResponseModel>,
) {
    // items adds one lazy-list entry per profile, so several cards can sit in a single entry. A
    // profile whose shiftChoices is null gives an empty entry, and each card's click lambda does
    // nothing.
    items(models) { model ->
        model.shiftChoices?.forEachIndexed { _, choices ->
            ListItemCard(viewModel, choices) {

            }
        }
    }
}
