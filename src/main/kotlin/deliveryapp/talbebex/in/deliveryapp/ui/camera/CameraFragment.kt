/*
 * Hosts a Compose camera screen whose options come from the hosting activity's intent. The screen
 * is shown only while shouldShowCamera is true, and the camera permission check sets that flag. A
 * capture hides the camera. It then either navigates to the crop screen with the image URI, or
 * decodes the image, writes it to a file and returns that path as the activity result before
 * finishing. The capture executor is created in onCreate, handed to CameraView and shut down in
 * onDestroy.
 */
package deliveryapp.talbebex.`in`.deliveryapp.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.cd.utility.cache_dir.getImageFileName
import com.cd.utility.cache_dir.write
import deliveryapp.talbebex.`in`.deliveryapp.R
import deliveryapp.talbebex.`in`.deliveryapp.base.BaseFragment
import java.io.File
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraFragment : BaseFragment() {

    /**
     * Reassigned each time the Compose content runs, so CameraView always receives the latest
     * value.
     */
    private lateinit var outputDirectory: File
    /**
     * A single worker thread that CameraView uses for capture work.
     */
    private lateinit var cameraExecutor: ExecutorService


    /**
     * When true, a capture goes to the crop screen instead of saving the image and finishing.
     */
    private var showCropImage = false
    private var autoFlash:Boolean = true
    /**
     * Empty when the extra is missing. Only the value "ph" turns on CameraView's fifth argument.
     */
    private var docType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to false for cropping and true for auto flash.
        showCropImage = requireActivity().intent.getBooleanExtra("showCropLayout", false)
        autoFlash = requireActivity().intent.getBooleanExtra("autoFlash", true)
        docType = requireActivity().intent.getStringExtra("docType").orEmpty()
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                outputDirectory = getImageFileName(requireContext(), context.resources.getString(R.string.app_name))
                // After a capture, handleImageCapture sets this to false, which removes CameraView
                // from the composition.
                if (shouldShowCamera.value) {
                    // The arguments are positional: the directory, the executor, the click
                    // handler, the flash flag, the "ph" flag, then the capture callback; the
                    // trailing lambda only logs errors.
                    CameraView(
                        outputDirectory,
                        cameraExecutor,
                        { clickEvent ->
                            if (clickEvent == "Back") {
                                // Only the "Back" event is handled; any other event string is
                                // ignored.
                                requireActivity().finish()
                            }
                        },
                        autoFlash,
                        docType.length > 0 && docType == "ph",
                        this@CameraFragment::handleImageCapture
                    ) { error ->
                        Log.e("kilo", "View error:", error)
                    }
                }
                // Runs on every composition. With the permission already granted, it sets
                // shouldShowCamera to true.
                requestCameraPermission()
            }
        }
    }

    // Camera related operations
    private fun requestCameraPermission() {
        // If the permission is granted, the camera is shown. If a rationale is due, the code only
        // logs, so the camera stays hidden. Otherwise the system permission request is launched.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Log.i("kilo", "Permission previously granted")
            shouldShowCamera.value = true
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
            Log.i("kilo", "Show camera permissions dialog")
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }


    fun handleImageCapture(uri: Uri) {
        Log.i("kilo", "Image captured: $uri")
        // The camera is hidden before the coroutine runs, so it is hidden even when the fragment
        // is already detached.
        shouldShowCamera.value = false
        lifecycleScope.launch(Dispatchers.Main) {
            // This guard runs before requireContext or requireActivity, which throw once the
            // fragment is detached.
            if (isAdded && context != null) {
                if (showCropImage) {
                    val navigateToCropFragment = CameraFragmentDirections.actionCameraFragmentToCropFragment(uri.toString())
                    navigate(navigateToCropFragment)
                } else {
                    // The output file is obtained afresh here rather than taken from
                    // outputDirectory.
                    val file = getImageFileName(
                        requireContext(),
                        requireContext().resources.getString(R.string.app_name)
                    )
                    var saved = false
                    getBitmapFromUri(requireContext(), uri)?.let {
                        try {
                            // Converts the decoded bitmap to an ImageBitmap and back to an Android
                            // Bitmap before it is written.
                            val bitmap = it.asImageBitmap()?.asAndroidBitmap()

                            bitmap?.let {
                                write(file, it)
                                saved = true
                            }
                        } catch (e: Exception) {
                            Log.e("ImageCapture", "Error writing bitmap", e)
                        }
                    }

                    // RESULT_OK with image_path is set only when the bitmap was decoded and
                    // written; otherwise the activity finishes with RESULT_CANCELED.
                    if (saved) {
                        val intent = Intent()
                        intent.putExtra("image_path", file.path)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                    } else {
                        requireActivity().setResult(Activity.RESULT_CANCELED)
                    }
                    // The activity finishes on both the OK and the canceled path.
                    requireActivity().finish()
                }
            }
        }

    }

    /**
     * Returns null when the stream cannot be opened or the data cannot be decoded. Exceptions are
     * printed and swallowed, and the stream is closed in finally, even after a successful return.
     */
    private fun getBitmapFromUri(context: Context, imageUri: Uri): Bitmap? {
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(imageUri)
            return BitmapFactory.decodeStream(inputStream)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return null
    }

    override fun onDestroy() {
        // The guard keeps this from throwing if onCreate never assigned the lateinit executor.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
        super.onDestroy()
    }
}
