/*
 * Builds the delivery screen's lazy list from the view model's products, grouped by type. The
 * class implements the function type (LazyListScope) -> Unit, so an instance can be passed
 * wherever lazy list content is expected. On each call, invoke adds items in a fixed order: the
 * scannable section, the non-scannable section with its two sub-groups, the image and remark item,
 * and then the OTP card only when OTP is required.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.cd.utility.text.Text_Poppins_SemiBold_12dp_Black

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.common.HorizontalLineWithCenteredTextAndDropDown
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.ui.theme.LightGray
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_15dp
import deliveryapp.talbebex.`in`.deliveryapp.utils.SpacerHeight_10dp

class ScannableNonScannableProductLazyContent(
    private val viewModel: ScannableNonScannableProductVM,
    private val deliveryModel: DeliveryModel,
    private val imagePath: String,
    private val onClick: (String) -> Unit,
    private val isOTPRequired: MutableState<Boolean>,
) :
    (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {

        // Types 4 and 5 are shown as scannable products, types 2 and 6 in the non-scannable section
        val scannableProductList = viewModel.productList
            .filter { it.type == 4 || it.type == 5 }
            .sortedBy {
                // sortedBy is stable, so products keep their original order within each type; for
                // example, types 5, 4, 5 become 4, 5, 5.
                it.type
            }
        val allProductList = viewModel.productList.filter { it.type == 2 || it.type == 6 }
            .sortedBy {
                it.type
            }

        // An empty list adds no item, so no empty section or header is shown.
        if (scannableProductList.isNotEmpty()) {
            lazyColumn.item {
               ProductListSection(scannableProductList, viewModel, deliveryModel)
            }
        }

        if (allProductList.isNotEmpty()) {
            lazyColumn.item {
                HorizontalLineWithCenteredTextAndDropDown(
                    stringResource(R.string.non_scannable_products),
                    LightGray,
                    LightGray,
                    )

                SpacerHeight_15dp()
                val categoryEssentials = allProductList
                    .filter { it.type == 2 }
                if (categoryEssentials.isNotEmpty()) {
                    // The label is the resource text followed by " x " and the count; three type-2
                    // products end in " x 3".
                    Text_Poppins_SemiBold_12dp_Black(
                        stringResource(R.string.daily_essentials) + " x " + categoryEssentials.size,
                    )

                    DetailsCard(categoryEssentials, viewModel
                    )
                    SpacerHeight_15dp()
                }
                val fruitsAndVegetables = allProductList
                    .filter { it.type == 6 }
                if (fruitsAndVegetables.isNotEmpty()) {
                    Text_Poppins_SemiBold_12dp_Black(
                        stringResource(R.string.fruits_and_vegetables) + " x " + fruitsAndVegetables.size,
                    )

                    // Unlike the essentials card, this card also receives the delivery's package
                    // code.
                    BoxCard(
                        productList= fruitsAndVegetables,
                        packetId = deliveryModel.delivery.packageCode
                    )
                    SpacerHeight_15dp()
                }

            }
        }
        // This item is always added, even when the delivery has no products.
        lazyColumn.item {
            ImageAndRemark(imagePath, viewModel, onClick)
        }
        if (isOTPRequired.value) {
            lazyColumn.item {
                SpacerHeight_10dp()
                OTPCard(
                    viewModel
                ) {
                    // Clicks open OTP entry only while the OTP is unverified; after verification
                    // they do nothing.
                    if (!viewModel.isOTPVerified.value)
                        viewModel.showEnterOtp.value = true
                }
            }
        }
    }

}
