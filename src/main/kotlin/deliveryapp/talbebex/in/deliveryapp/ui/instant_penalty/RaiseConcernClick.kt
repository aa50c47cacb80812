/*
 * Makes a click handler that stores the chosen penalty category in the view model, then passes
 * "RaiseConcern" to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.instant_penalty

import deliveryapp.talbebex.`in`.deliveryapp.db.instantPenalty.InstantPenaltyCategory

fun raiseConcernClick(
    viewModel: InstantPenaltyVM,
    penaltyCategory: InstantPenaltyCategory,
    onClick: (String) -> Unit
): () -> Unit = {
    viewModel.setCurrentSelectedItem(penaltyCategory)
    onClick("RaiseConcern")
}
