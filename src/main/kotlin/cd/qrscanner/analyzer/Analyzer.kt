package cd.qrscanner.analyzer

/** Reads codes from one camera frame, given as its luminance (Y) plane; null when the frame holds none. */
interface Analyzer<T> {
    fun analyze(luminance: ByteArray, width: Int, height: Int): T?
}
