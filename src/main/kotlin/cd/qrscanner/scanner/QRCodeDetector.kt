package cd.qrscanner.scanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader

/**
 * The scanner library's shared QR and barcode reader, set up once when the app starts.
 */
object QRCodeDetector {

    var reader: MultiFormatReader? = null
        private set

    fun init(context: Context) {
        if (reader != null) return
        reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13)))
        }
    }
}
