/*
 * Routes clicks from delivered cards. CallMeNow passes through unchanged. Any other tag is
 * reported as AllDoneListCard, after the view model is told whether the card is in ndList.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.home.components

import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.home.model.HomeVM

internal class DeliveredTabClick(
    private val onClick: (String, DeliveryModel?) -> Unit,
    private val ndList: List<DeliveryModel>,
    private val viewModel: HomeVM,
) : (String, DeliveryModel?) -> Unit {
    override fun invoke(clickedString: String, model: DeliveryModel?) {
        if (clickedString != "CallMeNow") {
            // Matches by id. A null model gives a null id, which is then compared against each
            // entry's id.
            val foundModel = ndList.firstOrNull { it.id == model?.id }
            val isInNdList = foundModel != null
            viewModel.setND(isInNdList)
            onClick("AllDoneListCard", model)
        } else {
            onClick("CallMeNow", model)
        }
    }
}
