/*
 * Shows a Compose CropView inside this fragment. It passes the view the image Uri parsed from the
 * navigation args and a file name built from the app name. The view's first callback pops the back
 * stack only when it is given "Back". The second callback returns the given path to the calling
 * activity under "image_path" with RESULT_OK, then finishes that activity.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cd.utility.cache_dir.getImageFileName
import deliveryapp.talbebex.`in`.deliveryapp.R

class CropFragment : Fragment() {

    private val args: CropFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // follows the view rather than the fragment instance across back-stack changes.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                CropView(
                    Uri.parse(args.path), getImageFileName(
                        requireContext(),
                        context.resources.getString(R.string.app_name)
                    ),
                    {
                        // Any other string passed here is ignored.
                        if (it == "Back") {
                            findNavController().popBackStack()
                        }
                    },
                    {
                        val intent = Intent()
                        intent.putExtra("image_path", it)
                        // The result is set before finish so that the caller receives it.
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    },
                )
            }
        }
    }

}
