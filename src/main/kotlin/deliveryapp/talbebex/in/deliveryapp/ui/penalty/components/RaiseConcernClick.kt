/*
 * Click handler bound to one penalty category; invoking it selects that category in the view
 * model, then passes "RaiseConcern" to onClick.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.components

import deliveryapp.talbebex.`in`.deliveryapp.db.penalty.PenaltyCategory
import deliveryapp.talbebex.`in`.deliveryapp.ui.penalty.model.PenaltyVM

class RaiseConcernClick(
    private val viewModel: PenaltyVM,
    private val penaltyCategory: PenaltyCategory,
    private val onClick: (String) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        viewModel.setCurrentSelectedItem(penaltyCategory)
        onClick("RaiseConcern")
    }
}
