/*
 * Renders one lazy-list item: a header line, then up to two product groups picked from the given
 * list by type code. Items with type 4 go to DetailsCard with the view model, and items with type
 * 5 go to BoxCard with the delivery's package code. Items of any other type are not shown.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.HorizontalLineWithCenteredTextAndDropDown
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DairyProduct
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import com.cd.utility.color.lightGray
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp

class DairyProductsItemContent(
    private val scannableDairyList: List<DairyProduct>,
    private val viewModel: ScannableNonScannableProductVM,
    private val deliveryModel: DeliveryModel,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        HorizontalLineWithCenteredTextAndDropDown(
            stringResource(R.string.scannable_products),
            lightGray,
            lightGray,
        )
        SpacerHeight_15dp()

        // The group, its count label and its trailing spacer appear only when at least one item
        // has type 4. For example, with two such items the label ends in " x 2".
        if (scannableDairyList.filter { it.type == 4 }.isNotEmpty()) {
            Text_Poppins_SemiBold_12dp_Black(
                stringResource(R.string.daily_essentials) + " x " + scannableDairyList.filter { it.type == 4 }.size.toString()
            )
            DetailsCard(scannableDairyList.filter { it.type == 4 }, viewModel)
            SpacerHeight_15dp()

        }

        if (scannableDairyList.filter { it.type == 5 }.isNotEmpty()) {
            Text_Poppins_SemiBold_12dp_Black(
                stringResource(R.string.fruits_and_vegetables) + " x " + scannableDairyList.filter { it.type == 5 }.size.toString()
            )
            // BoxCard gets only the delivery's package code, not the whole delivery model.
            BoxCard(scannableDairyList.filter { it.type == 5 }, deliveryModel.delivery.packageCode)
            SpacerHeight_15dp()

        }
    }
}
