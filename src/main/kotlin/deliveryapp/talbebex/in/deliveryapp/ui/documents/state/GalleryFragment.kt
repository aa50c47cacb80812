/*
 * Hosts GalleryScreen in a ComposeView. It hands the screen a Koin-provided GalleryVM filled from
 * the fragment's arguments, and turns the screen's action strings into navigation.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components.GalleryScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.GalleryVM
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A document's photo from the camera ("filePath"), checked and uploaded as its type ("type"). */
class GalleryFragment : BaseFragment() {
    private val viewModel: GalleryVM by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Arguments are copied into the view model before setContent, so the first composition
        // already sees the path and type. A missing argument becomes an empty string, while
        // requireArguments throws if there is no Bundle at all.
        viewModel.filePath = requireArguments().getString("filePath").orEmpty()
        viewModel.docType = requireArguments().getString("type").orEmpty()
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle, so it ends when the
            // fragment's view is destroyed rather than on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GalleryScreen(viewModel) {
                    // Any other action string is ignored.
                    when (it) {
                        "back_click", "Back" -> safePopBack()
                        // The terms screen reads that its signature is uploaded.
                        "ag" -> setDataToPreviousFragment("isSignatureUploaded", true)
                    }
                }
            }
        }
    }
}
