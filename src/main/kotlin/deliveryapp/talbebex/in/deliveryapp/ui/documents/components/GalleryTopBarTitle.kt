/*
 * Renders the top bar heading with TopAppBar_Poppins_SemiBold_16dp_Black, taking its text from
 * getToolbarHeading for the view model's docType.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components

import androidx.compose.runtime.Composable
import com.cd.utility.text.TopAppBar_Poppins_SemiBold_16dp_Black
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM

internal class GalleryTopBarTitle(private val viewModel: GalleryVM) {
    @Composable
    operator fun invoke() {
        TopAppBar_Poppins_SemiBold_16dp_Black(
            getToolbarHeading(viewModel.docType)
        )
    }

}
