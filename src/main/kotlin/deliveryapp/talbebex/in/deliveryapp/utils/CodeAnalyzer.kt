/*
 * A CameraX analyzer that scans each frame with ML Kit and reports a barcode at most once every
 * 1.5 seconds. It stores the time of the last reported code in lastAnalyzerTimeStamp and checks it
 * with isAnalyzerAvailable on each successful scan. Scan failures are sent to Crashlytics and to
 * CDLogger.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.talbebex.cdlogger.main.CDLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class CodeAnalyzer(
    val callback: (code: String) -> Unit,
    val resetScanText:(Boolean) -> Unit,
) : ImageAnalysis.Analyzer {
    /**
     * Because this starts at construction time, no code is reported until 1.5 seconds after the
     * analyzer is created.
     */
    var lastAnalyzerTimeStamp = System.currentTimeMillis()
    val options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
        .build()
    val scanner: BarcodeScanner = BarcodeScanning.getClient(options)


    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            scanner.process(image).addOnSuccessListener { barcodes ->
                val isAnalyzerAvailable = isAnalyzerAvailable(lastAnalyzerTimeStamp)

                if (isAnalyzerAvailable) {
                    // This fires whenever the window is open, even on frames with no barcode.
                    resetScanText(true)
                    if (barcodes.size > 0) {
                        callback(barcodes[0].rawValue ?: "")
                        // The timestamp moves only when a code is reported. For example, a code
                        // reported at t=0 blocks further codes until t=1.5s.
                        lastAnalyzerTimeStamp = System.currentTimeMillis()
                    }
                }
            }.addOnFailureListener {
                FirebaseCrashlytics.getInstance().recordException(it)
                CDLogger.logEvent("error while scanning product - ", it.stackTraceToString())

            }.addOnCompleteListener {
                // The frame is closed after both success and failure so the next one can be
                // analysed.
                imageProxy.close()
            }
        }
    }
}
