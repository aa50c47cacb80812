/*
 * Hosts the HelpAndSupport Compose screen, bound to an injected HelpAndSupportVM, and reacts to
 * string events sent up from it. On "back_click" it pops back, and on "ph" it opens CameraActivity
 * for a result. A returned "image_path" is handed to the view model both in converted form and as
 * the raw path.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.camera.CameraActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import org.koin.android.ext.android.inject

import deliveryapp.talbebex.`in`.deliveryapp.ui.helpAndSupport.HelpAndSupport

class HelpAndSupportFragment : BaseFragment() {
    var type = ""

    val viewModel: HelpAndSupportVM by inject()

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. A non-OK result or a missing data intent is silently
     * ignored.
     */
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val resultData = it.data?.getStringExtra("image_path")
            if (resultData != null) {
                // The converted image data and the raw path are stored separately on the view
                // model.
                viewModel.setImageData(Utils.setImageData(resultData))
                viewModel.image_uri.value = resultData

            } else {
                Toast.makeText(requireContext(), "Please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireActivity()).apply {
            // The composition is disposed with the fragment's view lifecycle, not the fragment
            // itself, so it is rebuilt whenever the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                HelpAndSupport(viewModel) {
                    // Strings other than these two are ignored. type changes only on "ph", so it
                    // holds the last photo request.
                    if (it == "back_click") {
                        safePopBack()
                    }
                    else if (it == "ph") {
                        // Open the camera to attach a photo
                        type = it
                        val intent = Intent(this.context, CameraActivity::class.java)
                        getResult.launch(intent)
                    }
                }
            }
        }
        return view
    }
}
