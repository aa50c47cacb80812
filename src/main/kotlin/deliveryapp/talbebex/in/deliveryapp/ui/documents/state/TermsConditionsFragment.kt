/*
 * Hosts a Compose terms-and-conditions screen inside a fragment, taking its token and upload flags
 * from navigation arguments. It also takes a signature-upload result from the back stack before
 * building the view. The screen reports actions as strings: back either shows a confirm dialog or
 * pops, Upload starts the camera activity whose result leads to the gallery destination, and Agree
 * asks the view model. ObserveAgree maps the view model's agreeData to a loader dialog, a
 * back-stack result plus pop on success, or one toast per error state. onCreate must run before
 * onCreateView, because token is lateinit and is read there.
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cd.utility.toast_model.showToast
import com.cd.utility.utils.isTrue
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import deliveryapp.talbebex.`in`.deliveryapp.base.LoadingState
import deliveryapp.talbebex.`in`.deliveryapp.ui.camera.CameraActivity
import deliveryapp.talbebex.`in`.deliveryapp.ui.documents.components.TermsAndConditionsScreen
import org.koin.android.ext.android.inject

class TermsConditionsFragment : BaseFragment() {
    private var uploadDocument: Boolean = false
    /**
     * Starts from the navigation argument but may be overwritten by the signature screen's result
     * when the view is rebuilt.
     */
    private var isDocumentUploaded : Boolean = false
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var token: String
    private val args : TermsConditionsFragmentArgs by navArgs()
    private val viewModel : TermsAndConditionsViewModel by inject()
    /**
     * Holds the last error state object already toasted, compared by identity, so the same state
     * is not shown twice when the effect runs again.
     */
    private var shownErrorState: Any? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are copied into fields once per fragment instance, not once per view.
        isDocumentUploaded = args.isDocumentUploaded
        uploadDocument = args.uploadDocument
        token = args.token
    }
    override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
    ): View {
        // Result set by the signature screen when returning here
        val uploadSuccessLiveData = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isSignatureUploaded")
        // The current value is read once rather than observed, so it only takes effect when the
        // view is created again, as happens when this destination is returned to. A null value
        // leaves the argument-derived flag untouched.
        uploadSuccessLiveData?.let {
            if(it.value !=null){
                isDocumentUploaded = it.value!!.isTrue()
            }
        }



        return  ComposeView(requireActivity()).apply {

            // Ties the composition to the fragment's view lifecycle, so it is torn down when the
            // view is destroyed even though the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Dialog visibility lives in the composition, so it resets to hidden whenever the
                // view is recreated.
                val isCustomDialogVisible = remember {
                    mutableStateOf(false)
                }

                // The flags are passed as plain values, not Compose state, so changing the fields
                // later does not recompose the screen. Action strings other than the three handled
                // are ignored.
                TermsAndConditionsScreen("https://delivery.example/api/partner/agreement/",token,isDocumentUploaded, uploadDocument, { action ->
                    when (action) {
                        "back_click" -> {
                            // When no upload is expected, back asks for confirmation first;
                            // otherwise it pops immediately.
                            if(!args.uploadDocument){
                                isCustomDialogVisible.value = true
                            }
                            else{
                               safePopBack()
                            }
                        }

                        "Upload"->{
                            // The camera's reply is handled by the getResult launcher below.
                            var intent = Intent(context,CameraActivity::class.java)
                            intent.putExtra("showCropLayout",true)
                            getResult.launch(intent)
                        }

                        "Agree"->{
                            // The outcome arrives asynchronously through agreeData, which
                            // ObserveAgree renders.
                            viewModel.agree(token)

                        }
                    }

                })
                if(isCustomDialogVisible.value) {
                    // Dismissing flips the flag, which closes the dialog since it is only shown
                    // while true; the OK button leaves the screen.
                    androidx.compose.material.AlertDialog(
                        onDismissRequest = {
                            isCustomDialogVisible.value = !isCustomDialogVisible.value
                        },
                        buttons = {
                            androidx.compose.material.TextButton(onClick = { safePopBack() }) {
                                Text(stringResource(R.string.ok))
                            }
                        }
                    )
                }
                ObserveAgree()


            }
        }

    }

    @Composable
    fun ObserveAgree(){
        val context = LocalContext.current

        // Before agreeData has any value nothing is drawn; the latest value is re-rendered on each
        // recomposition.
        viewModel.agreeData.observeAsState().value?.let { agreeState->
            when(agreeState.loadingState){
                LoadingState.LOADING ->{
                    // Shown only while the state stays LOADING; the next state removes it from the
                    // composition.
                    LoaderDialog()
                }

                LoadingState.SUCCESS->{
                    val navController = findNavController()
                    // Hands the result to the previous screen under this key, mirroring how this
                    // fragment reads "isSignatureUploaded".
                    navController.previousBackStackEntry?.savedStateHandle?.set("isAgreedSuccessfully",true)

                    // SUCCESS stays in the live data and this runs during composition, so the
                    // check keeps a later recomposition from popping some other destination.
                    if (navController.currentDestination == navController.graph.findNode(R.id.termsConditionsFragment)) {
                        safePopBack()

                    }
                }

                LoadingState.ERROR ->{
                    // The effect is keyed by the state object, and the identity check below stops
                    // a restarted effect, for example after the view is recreated, from repeating
                    // the toast.
                    LaunchedEffect(agreeState) {
                        if (shownErrorState !== agreeState) {
                            shownErrorState = agreeState
                            // Falls back to a generic message when the state carries no error
                            // text.
                            context.showToast(agreeState.error?:"Some error occurred")
                        }
                    }
                }

                else-> {}
            }
        }

    }

    @Composable
    fun LoaderDialog(loadingText: String = stringResource(R.string.loading)) {
        // Back press and outside taps are both disabled, so the loader can only disappear when the
        // loading state changes.
        Dialog(
            onDismissRequest = { },
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            Column(
                modifier = Modifier.background(
                    MaterialTheme.colorScheme.onPrimary,
                    shape = RoundedCornerShape(12.dp)
                )
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
                SpacerHeight12()
                Text(text = loadingText
                )
            }
        }
    }


    @Composable
    fun SpacerHeight12() {
        Spacer(modifier = Modifier.height(12.dp))
    }

    // Opens the gallery screen with the image returned by the camera
    val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Created as a property initializer, so it is registered when the fragment is
            // constructed, which the Activity Result API requires before the fragment starts.
            // Cancelled results and results with no data are ignored.
            result ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data != null) {
            val data: Intent? = result.data
             val filePath = data?.getStringExtra("image_path")
            if (filePath != null) {
                // Passes the returned image path together with the fixed second argument "ag".
                navigate(TermsConditionsFragmentDirections.actionTermsConditionsFragmentToGalleryFragment(filePath, "ag"))
            }
            else{
                // A successful result that lacks "image_path" only shows a retry toast.
                Toast.makeText(requireContext(),"Please try again",Toast.LENGTH_SHORT).show()
            }
        }

    }

    fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadiusDp: Dp) =
        composed {
            val density = LocalDensity.current
            // The dp sizes are converted to pixels with the current density; at density 3, a 2.dp
            // stroke becomes 6px.
            val strokeWidthPx = density.run { strokeWidth.toPx() }
            val cornerRadius = density.run { cornerRadiusDp.toPx() }

            this.then(
                Modifier.drawWithCache {
                    onDrawBehind {
                        val stroke = Stroke(
                            width = strokeWidthPx,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                        )
                        // Draws over the full size of the element behind its content, and the
                        // stroke is centred on that outline.
                        drawRoundRect(
                            color = color,
                            style = stroke,
                            cornerRadius = CornerRadius(cornerRadius)
                        )
                    }
                }
            )
        }



}
