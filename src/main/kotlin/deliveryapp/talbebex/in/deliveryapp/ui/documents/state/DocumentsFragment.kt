/*
 * Shows the document screen as a Compose view and turns each click key sent up by DocumentScreen
 * into an action: going back, opening bank details, taking a photo with CameraActivity, or opening
 * the agreement or terms flow. Every photo capture goes through the single getResult launcher.
 * Before each launch the click key is stored in type, and when the camera returns an "image_path"
 * extra, the fragment opens the gallery screen with that path and the stored type. The view
 * model's document list is requested again every time the view reaches RESUMED.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.documents.state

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.ui.camera.CameraActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components.DocumentScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.model.DocumentsVM
import deliveryapp.talbebex.`in`.deliveryapp.utils.DataStoreHelper
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DocumentsFragment : BaseFragment(), KoinComponent {

    private lateinit var viewModel: DocumentsVM
    /**
     * Holds the key of the last document clicked, set just before a camera launch or agreement
     * action, and read by getResult when the camera returns; starts empty until such a click.
     */
    var type =""
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A cancelled capture or a result with no data is ignored
     * silently, while an OK result without "image_path" shows a retry toast.
     */
    private val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val filePath = it.data?.getStringExtra("image_path")
            if (null != filePath) {
                navigate(
                    DocumentsFragmentDirections.actionDocumentsFragmentToGalleryFragment(
                        filePath, type))
            } else {
                Toast.makeText(requireContext(), getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved from Koin here so it is set before onCreateView passes it to observeStates and
        // DocumentScreen.
        viewModel = get()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Starts the collector tied to the view lifecycle, so returning from the camera, gallery
        // or any pushed screen refreshes the list.
        observeStates()
        var view = ComposeView(requireActivity()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Click keys not matched below fall through the when with no action.
                DocumentScreen(viewModel) { click ->
                    when (click) {
                        "back_click" -> {
                            safePopBack()
                        }
                        "bank_details" -> navigate(DocumentsFragmentDirections.actionDocumentsFragmentToBankDetailsFragment())
                        "ad" -> {
                            // The "ad", "ad2", "cq", "dl" and "pn" branches build the same camera
                            // intent with the crop layout on and auto flash off; only the stored
                            // type differs, which is what the gallery screen later receives.
                            type = click
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                "showCropLayout",
                                true
                            )
                            intent.putExtra(
                                "autoFlash",
                                false
                            )
                            getResult.launch(intent)
                        }
                        "ad2" -> {
                            type = click
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                "showCropLayout",
                                true
                            )
                            intent.putExtra(
                                "autoFlash",
                                false
                            )
                            getResult.launch(intent)
                        }
                        "ag" -> {
                            type = click
                            // A verified agreement opens directly with its file URL, or with an
                            // empty string when the file is null.
                            if (viewModel.currentDocClicked?.status  == "Verified"){
                                val url = viewModel.currentDocClicked?.file ?: ""
                                navigate(
                                    DocumentsFragmentDirections.actionDocumentsFragmentToAgreementFragment(url)
                                )
                            }else{
                                // Reading the token suspends, so navigation runs inside a
                                // coroutine in the view model's scope rather than in the click
                                // handler itself.
                                viewModel.viewModelScope.launch {
                                    val token = DataStoreHelper.getToken(viewModel.preferenceDataStore)
                                    // Inside this else branch the status is never "Verified", so
                                    // isEdit is true only for "Pending"; for example, a null
                                    // document or status "Rejected" gives false.
                                    val isEdit = viewModel.currentDocClicked?.status  == "Verified" || viewModel.currentDocClicked?.status  == "Pending"

                                    navigate(
                                        DocumentsFragmentDirections.actionDocumentsFragmentToTermsConditionsFragment(isEdit, true, token)
                                    )
                                }

                            }

                        }
                        "cq" -> {
                            type = click
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                "showCropLayout",
                                true
                            )
                            intent.putExtra(
                                "autoFlash",
                                false
                            )
                            getResult.launch(intent)
                        }
                        "dl" -> {
                            type = click
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                "showCropLayout",
                                true
                            )
                            intent.putExtra(
                                "autoFlash",
                                false
                            )
                            getResult.launch(intent)
                        }
                        "ph" -> {
                            type = click
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                "showCropLayout",
                                true
                            )
                            intent.putExtra(
                                "autoFlash",
                                false
                            )
                            // Only the "ph" branch tells CameraActivity its document type through
                            // the "docType" extra.
                            intent.putExtra("docType", "ph")
                            getResult.launch(intent)
                        }
                        "pn"->{
                            type = click
                            val intent = Intent(context, CameraActivity::class.java)
                            intent.putExtra(
                                "showCropLayout",
                                true
                            )
                            intent.putExtra(
                                "autoFlash",
                                false
                            )
                            getResult.launch(intent)
                        }
                    }
                }
            }
        }
        return view
    }

    private fun observeStates() {
       viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle runs this block each time the view lifecycle reaches RESUMED
                // and cancels it when the lifecycle drops below that state, so getDocumentList is
                // called once per resume.
                viewModel.getDocumentList()
            }
        }
    }
}
