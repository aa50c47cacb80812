/*
 * Shows a delivery's product screen and switches to a proof-of-delivery capture screen using
 * Compose state held on the fragment. Navigation arguments supply the delivery and its product
 * list, which are handed to the view model. The product screen reports user actions as plain
 * strings, and a single `when` turns each one into navigation, a camera launch or a
 * back-confirmation dialog. A photo returned from `CameraActivity` first passes a blur check, and
 * only then is its path stored in `imagePath` and shown by the product screen on the next
 * recomposition.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.scannable_non_scannable_product

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.deliveries.DeliveryModel
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.ui.camera.CameraActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ScannableNonScannableProductFragment : BaseFragment() {

    private val viewModel: ScannableNonScannableProductVM by inject()
    var deliveryModel: DeliveryModel? = null
    /**
     * Backed by Compose state, so assigning a path after a successful blur check recomposes the
     * content and passes the new path to the product screen.
     */
    internal var imagePath: String? by mutableStateOf(null)
    /**
     * Decides which screen is drawn: set true by the "Camera" action, and set false by back on the
     * proof screen or when the camera returns a path.
     */
    internal var showProofOfDeliveryScreen: Boolean by mutableStateOf(false)

    /**
     * Registered in a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires, and it can be relaunched from both camera actions.
     */
    internal val getResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            // The camera result must carry the path under "image_path". An OK result without it
            // falls through to the retry toast.
            val imageFilePath = it.data!!.getStringExtra("image_path")

            if (imageFilePath != null) {
                // The product screen is restored before the blur check finishes, so it can briefly
                // show the previous image path.
                showProofOfDeliveryScreen = false
                // Assumes the host is `MainActivity`; any other host makes this cast throw.
                val mainActivity = activity as MainActivity
                lifecycleScope.launch {
                    // Only a clear image replaces `imagePath`. A blurred capture leaves any
                    // earlier path in place and shows a dialog instead.
                    val isClearImage = FunctionHelper.isImageNotBlur(imageFilePath, mainActivity, viewModel.preference)

                    if (isClearImage)
                        imagePath = imageFilePath
                    else {
                        withContext(Dispatchers.Main){
                            Utils.dialogOk(
                                requireContext(),
                                getString(R.string.ok),
                                "Blur image",
                                "Image with bad quality detected. Please capture the image with product in centre."
                            )
                        }
                    }
                }

            } else
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_try_again),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition lives as long as the fragment's view, so the remembered dialog flag
        // resets when the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val openBackDialogbox = remember { mutableStateOf(false) }
            // This block and the view model calls below sit inside the composable content, so they
            // run again whenever this scope recomposes, for example after `imagePath` or
            // `showProofOfDeliveryScreen` changes.
            val args = ScannableNonScannableProductFragmentArgs.fromBundle(requireArguments())
            deliveryModel = args.deliveryModel
            val productList = args.productList
            // Each of the two calls gets its own mutable copy of the argument list, so neither
            // shares a list instance with the other or with `args`.
            viewModel.setProductList(productList.toMutableList())
            viewModel.initProductList(args.deliveryModel, productList.toMutableList())
            viewModel.checkHPLateDelivery(args.deliveryModel)
            if (showProofOfDeliveryScreen)
                ProofOfDeliveryScreen(
                    onBackClick = { showProofOfDeliveryScreen = false },
                    onOpenCamera = {
                        val intent = Intent(this.context, CameraActivity::class.java)
                        getResult.launch(intent)
                    }
                )
            else
                ScannableNonScannableProductScreen(
                    viewModel,
                    localStorage,
                    imagePath,
                    args.deliveryModel,
                    productList.toList()
                ) {
                    // Action names must match the strings the screen emits exactly. Unmatched
                    // names are ignored, and "DoneWithRemark" is accepted but does nothing here.
                    // "back_click" toggles the confirmation dialog rather than leaving.
                    when (it) {
                        "back_click" ->
                            openBackDialogbox.value = !openBackDialogbox.value
                        "DoneWithRemark" -> {}
                        "ScanProduct" ->
                            popBackStack(R.id.homeFragment, false)
                        "CallMeNow" ->
                            navigate(
                                ScannableNonScannableProductFragmentDirections.actionScannableNonScannableToCallStatusFragment(
                                    CallType.REGULAR_DELIVERY,
                                    ScreenType.PENDING_LIST,
                                    deliveryModel?.delivery?.id.toString(),
                                    deliveryModel?.customer?.id?.toString().orEmpty(),
                                    deliveryModel?.customer?.phone.orEmpty(),
                                    "Connect to customer",
                                    "",
                                    deliveryModel?.customer?.name.orEmpty(),
                                    deliveryModel?.customer?.address.orEmpty(),
                                    deliveryModel?.customer?.area.orEmpty()
                                )
                            )
                        "RetakePhoto" -> {
                            // Retaking goes straight to the camera without showing the
                            // proof-of-delivery screen first.
                            val intent = Intent(this.context, CameraActivity::class.java)
                            getResult.launch(intent)
                        }

                        "Camera" -> showProofOfDeliveryScreen = true
                        "Cash_Action" -> {
                            // With no customer, the id argument becomes an empty string. The
                            // amount is always passed as "0.0".
                            val customModel = args.deliveryModel.customer
                            navigate(
                                ScannableNonScannableProductFragmentDirections.actionDeliveryDetailFragmentToCashAction(
                                    customModel?.id?.toString() ?: "",
                                    "0.0"
                                )
                            )
                        }
                    }
                }

            // Drawn after either screen, so the dialog appears over whichever one is showing.
            if (openBackDialogbox.value) {
                AlertDialog(
                    message = stringResource(R.string.do_you_really_want_to_go_back),
                    positiveButtonText = stringResource(id = R.string.ok),
                    negativeButtonText = stringResource(id = R.string.cancel),
                    {
                        // Flipping the flag back closes the dialog and keeps the user on this
                        // screen.
                        openBackDialogbox.value = !openBackDialogbox.value
                    },
                    {
                        try {
                            // Any exception from popping the back stack is sent to Crashlytics
                            // instead of being thrown out of the click callback.
                            safePopBack()
                        } catch (ex: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                )
            }
        }
    }
}
