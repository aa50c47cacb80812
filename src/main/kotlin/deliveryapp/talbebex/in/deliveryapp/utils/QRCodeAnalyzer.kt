/*
 * Runs ML Kit barcode scanning on CameraX frames and reports the raw value of the first barcode
 * found. Each analyze call scans asynchronously; on success isAnalyzerAvailable is checked against
 * the last report time before calling onQrCodeScanned and resetting that time.
 */
package deliveryapp.talbebex.`in`.deliveryapp.utils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import deliveryapp.talbebex.`in`.deliveryapp.utils.isAnalyzerAvailable

class QRCodeAnalyzer(
    val onQrCodeScanned: (String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Set at construction, so the first check treats creation as the last scan.
     */
    private var lastQrCodeScannedTimeInMillis: Long = System.currentTimeMillis()
    private val barcodeScannerOptions: BarcodeScannerOptions
    private val barcodeScanner: BarcodeScanner

    init {
        barcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
            .build()
        barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val inputImage =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            barcodeScanner
                .process(inputImage)
                .addOnSuccessListener {
                    if (isAnalyzerAvailable(lastQrCodeScannedTimeInMillis)) {
                        if (it.isNotEmpty()) {
                            // Only the first barcode of a frame is used; a null rawValue is sent
                            // as an empty string.
                            onQrCodeScanned(it[0].rawValue?:"")
                            lastQrCodeScannedTimeInMillis = System.currentTimeMillis()
                        }
                    }
                }
                .addOnFailureListener {

                }
                .addOnCompleteListener {
                    // Closed on completion, after success or failure, because CameraX holds back
                    // new frames until this one is released.
                    imageProxy.close()
                }
        }
    }

}
