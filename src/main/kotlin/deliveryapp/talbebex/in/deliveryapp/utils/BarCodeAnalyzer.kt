/*
 * A CameraX analyzer that runs ML Kit barcode scanning on each frame and passes the first detected
 * barcode's raw value to the callback.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarCodeAnalyzer(
        val callback: (code: String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Enabling all formats means any symbology ML Kit supports is accepted.
     */
    private val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
             Barcode.FORMAT_ALL_FORMATS).build()

    private val scanner = BarcodeScanning.getClient(options)

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val inputImage =
                    InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            scanner.process(inputImage).addOnSuccessListener {
                if (it.isNotEmpty()) {
                    // Only the first result is used, and a null raw value is reported as an empty
                    // string.
                    callback(it[0].rawValue ?: "")
                }
            }.addOnFailureListener {
                // Scan failures are ignored; the next frame is tried instead.
            }.addOnCompleteListener {
                // Closing the frame in the complete listener releases it after both success and
                // failure, which lets CameraX deliver the next frame.
                imageProxy.close()
            }
        }
    }
}
