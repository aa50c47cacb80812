/*
 * Shows a Compose screen for marking a delivery as not delivered or done with a remark, hosted in
 * a fragment. onCreateView copies the navigation arguments into NdVM and calls initData before
 * composing NotDeliveredScreen. The screen's string callbacks then drive navigation to future
 * quantity change, cash action, call status, the camera, or back to a list screen. Values returned
 * by those destinations arrive through the current back stack entry's savedStateHandle, which
 * onViewCreated observes to put the view model into a done-confirmation state. Camera results pass
 * a blur check before they are stored, and updateInputType decides whether onResume resets the
 * view model's selected input type.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.common.AlertDialog
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.CallType
import deliveryapp.talbebex.`in`.deliveryapp.db.delivery.utils.ScreenType
import deliveryapp.talbebex.`in`.deliveryapp.db.instant.ReasonData
import deliveryapp.talbebex.`in`.deliveryapp.ui.camera.CameraActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.components.NotDeliveredScreen
import deliveryapp.talbebex.`in`.deliveryapp.ui.delivery.viewmodel.NdVM
import deliveryapp.talbebex.`in`.deliveryapp.ui.main.MainActivity
import deliveryapp.talbebex.`in`.deliveryapp.utils.FunctionHelper
import deliveryapp.talbebex.`in`.deliveryapp.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

class MarkNotDeliveredFragment : BaseFragment() {
    val args: MarkNotDeliveredFragmentArgs by navArgs()
    /**
     * Compose state, so assigning a new path recomposes the content, which reads this value when
     * it calls NotDeliveredScreen.
     */
    private var imagePath: String? by mutableStateOf(null)
    val viewModel: NdVM by inject()
    private val navigation by lazy { findNavController() }

    /**
     * While true, every onResume resets the view model's selected input type. It becomes false
     * only after a captured image passes the blur check. It is set back to true before navigating
     * to future quantity change or call status.
     */
    private var updateInputType: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys are read from this fragment's own back stack entry, where a destination
        // popping back to it can leave results. Each observer is tied to viewLifecycleOwner, so it
        // is removed with the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.run {
            getLiveData<String>("title").observe(viewLifecycleOwner)
            { viewModel.doneTitle.value = it }

            // The message is stored with an "as " prefix. For example, "x" becomes "as x", so
            // doneMsg is never empty after this observer fires.
            getLiveData<String>("msg").observe(viewLifecycleOwner)
            { viewModel.doneMsg.value = "as $it"}

            getLiveData<Boolean>("success").observe(viewLifecycleOwner)
            { viewModel.isCallStatusSuccess.value = it ?: false }

            // A reason only opens the done confirmation when both title and message are already
            // non-empty. Otherwise the received ReasonData is ignored.
            getLiveData<ReasonData>("reasonData").observe(viewLifecycleOwner)
            {
                if(viewModel.doneTitle.value.isNotEmpty() && viewModel.doneMsg.value.isNotEmpty()) {
                    viewModel.isDoneConfirmation.value = true
                    viewModel.setOldReasonData(it)
                }
            }
        }
        // Read once rather than observed. A blank value or the literal text "null" is skipped; any
        // other remark opens the confirmation with the title "Delivery" and an empty message.
        val remark=navigation.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("remark")?.value
        if(!remark.isNullOrBlank() && remark!="null")
        {
            viewModel.remarkReceived.value=remark
            viewModel.doneTitle.value= "Delivery"
            viewModel.doneMsg.value=""
            viewModel.isDoneConfirmation.value = true
        }
    }

    /* for camera work */
    private val getResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The captured file path is expected under "image_path". An OK result without it
                // shows the retry toast instead.
                val img = result.data?.getStringExtra("image_path")
                if (img!= null) {
                    val mainActivity =
                        activity as MainActivity
                    val imgPath = img
                    lifecycleScope.launch {
                        // The blur check runs inside lifecycleScope. Only an image that passes is
                        // stored, both in the fragment's Compose state and in the view model, and
                        // it turns off the input-type reset.
                        if(FunctionHelper.isImageNotBlur(imgPath,mainActivity,viewModel.preference)) {
                            updateInputType = false
                            imagePath = img
                            viewModel.imagePath.value = img
                        }else
                        {
                            // A blurred image leaves the previous path unchanged and only shows
                            // this dialog on the main thread.
                            withContext(Dispatchers.Main) {
                                Utils.dialogOk(
                                    requireContext(),
                                    getString(R.string.ok),
                                    "Blur image",
                                    "Image with bad quality detected. Please capture the image with product in centre."
                                )
                            }
                        }
                    }

                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    /* for camera work ends */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it lives no
        // longer than the fragment's view.
        return ComposeView(requireActivity()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Derived from the reason argument. "DoneWithRemark" gives "Done with remark"; any
            // other reason gives "Not Delivered".
            val category =
                if (args.reason == "DoneWithRemark") "Done with remark" else "Not Delivered"
            // deliveryModel is a nullable argument forced with !!, so opening this screen without
            // it throws. All of these view model fields are assigned before initData is called.
            viewModel.deliveryModel = args.deliveryModel!!
            viewModel.category.value = category
            viewModel.screentype.value = args.screenType
            viewModel.context = this.context
            viewModel.imagePath.value = imagePath
            viewModel.selectedReason = args.reason
            viewModel.productList = args.deliveryModel!!.delivery.productList
            // A missing product list becomes an empty list, so dairyProductList is never null.
            viewModel.dairyProductList.value = args.productList?.toList() ?: listOf()
            viewModel.action = args.action
            viewModel.initData()
            Log.d("dwr_scan",(args.productList?.size ?: 0).toString())
            setContent {
                // Remembered across recompositions. It controls whether the cancel-confirmation
                // dialog is shown.
                var showCustomDialog by remember { mutableStateOf(false) }

                NotDeliveredScreen(
                    args.reason,
                    localStorage,
                    args.screenType,
                    imagePath,
                    viewModel,
                    args.deliveryModel!!,
                ) { values ->
                    when (values) {
                        "FutureQtyChange" -> {
                            // Lets the next onResume reset the input type after returning from
                            // this screen. The view model's current futureQtyChangeList is passed
                            // as an array.
                            updateInputType = true
                            val action =
                                MarkNotDeliveredFragmentDirections.actionMarkNotDeliveredFragmentToFutureQuantityChangeFragment(
                                    args.deliveryModel,
                                    args.screenType,
                                    viewModel.futureQtyChangeList.toTypedArray()
                                )
                            navigate(action)
                        }

                        "back_click" -> {
                            safePopBack()
                        }

                        "MarkDelivered" -> {
                            // Shows the loader, then pops back to the list matching the screen
                            // type. "instant" goes to instantFragment, "los" to losFragment, and
                            // anything else to homeFragment. The non-inclusive pop keeps that
                            // destination on the stack.
                            viewModel.isShowLoader.value = true
                            if (args.screenType == "instant") {
                                popBackStack(R.id.instantFragment, false)
                            } else if(args.screenType=="los"){
                                popBackStack(R.id.losFragment, false)
                            }
                            else{
                                popBackStack(R.id.homeFragment, false)
                            }

                        }

                        "Camera" -> {
                            // Camera and RetakePhoto launch the same activity. Both results are
                            // handled by getResult.
                            val i = Intent(context, CameraActivity::class.java)
                            getResult.launch(i)
                        }
                        "RetakePhoto"->{
                            val i = Intent(context, CameraActivity::class.java)
                            getResult.launch(i)
                        }
                        "Cash_Action"->{
                            val customer=viewModel.deliveryModel.customer
                            // The customer id becomes an empty string when the customer or id is
                            // null. The amount is always passed as "0.0".
                            val action=MarkNotDeliveredFragmentDirections.actionMarkNdFragmentToCashActionFragment((customer?.id ?: "").toString(),"0.0")
                            navigate(action)
                        }
                        "call" -> {
                            updateInputType = true
                            // Missing customer details are passed as empty strings. The current
                            // callTitle, callMsg and reasonData go with the request, and the
                            // request is marked as coming from this screen.
                            navigate(
                                MarkNotDeliveredFragmentDirections.actionMarkNotDeliveredFragmentToCallStatusFragment(
                                    CallType.REGULAR_DELIVERY,
                                    ScreenType.REMARK,
                                    args.deliveryModel!!.delivery.id.toString(),
                                    args.deliveryModel!!.customer?.id?.toString().orEmpty(),
                                    args.deliveryModel!!.customer?.phone.orEmpty(),
                                    viewModel.callTitle.value,
                                    viewModel.callMsg.value,
                                    args.deliveryModel!!.customer?.name.orEmpty(),
                                    args.deliveryModel!!.customer?.address.orEmpty(),
                                    args.deliveryModel!!.customer?.area.orEmpty()
                                ).apply {
                                    setIsFromNd(true)
                                    setReasonData(viewModel.reasonData)
                                }
                            )
                        }
                    }
                }
                BackHandler(enabled = false) {
                    showCustomDialog = !showCustomDialog
                }
                if (showCustomDialog) AlertDialog(
                    stringResource(R.string.do_you_really_want_to_cancel_delivery_marking),
                    stringResource(id = R.string.ok),
                    stringResource(id = R.string.cancel),
                    {
                        // Dismissing the dialog only flips the flag back and leaves the screen as
                        // it is.
                        showCustomDialog = !showCustomDialog
                    },
                    {
                        // Confirming closes the whole host activity when this screen was opened as
                        // a new activity. Otherwise it pops this fragment.
                        if (args.isFromNewActivity) requireActivity().finish() else safePopBack()
                    })
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Every resume hides the future quantity change view. The input type is reset to 101 only
        // while updateInputType is still true.
        viewModel.showFutureQtyChange.value = false
        if (updateInputType)
            viewModel.selectedInputType.intValue = 101
    }
}
