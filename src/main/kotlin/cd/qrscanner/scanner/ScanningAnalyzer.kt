/*
 * Decodes one frame's luminance plane into code texts using the reader shared through
 * QRCodeDetector, returning null when nothing is read.
 */
package cd.qrscanner.scanner

import cd.qrscanner.analyzer.Analyzer
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

/** Decodes a frame with the shared reader of [QRCodeDetector]: every code in it when [multiple], else the first. */
class ScanningAnalyzer(private val multiple: Boolean) : Analyzer<List<String>> {
    override fun analyze(luminance: ByteArray, width: Int, height: Int): List<String>? {
        // Until QRCodeDetector.init has run, every frame yields null.
        val reader = QRCodeDetector.reader ?: return null
        // The crop covers the whole frame, unmirrored.
        val bitmap = BinaryBitmap(HybridBinarizer(PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)))
        return try {
            if (multiple) GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap).map { it.text }
            else listOf(reader.decodeWithState(bitmap).text)
        } catch (e: ReaderException) {
            // A frame with no readable code gives null, so CameraScan.onFrame posts no callback.
            null
        } finally {
            // Runs on success and failure alike, so the next frame starts from a reset shared
            // reader.
            reader.reset()
        }
    }
}
