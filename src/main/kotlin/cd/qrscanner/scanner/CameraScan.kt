package cd.qrscanner.scanner

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.view.View
import cd.qrscanner.analyzer.Analyzer

/** A camera that hands each frame to its [Analyzer] and a frame's codes to the [OnScanResultCallback], on the main thread. */
abstract class CameraScan<T> {
    fun interface OnScanResultCallback<T> {
        fun onScanResultCallback(result: T)
    }

    private var analyzer: Analyzer<T>? = null
    private var callback: OnScanResultCallback<T>? = null
    private var playBeep = false

    fun setAnalyzer(analyzer: Analyzer<T>?): CameraScan<T> = apply { this.analyzer = analyzer }

    /** The view that would turn the torch on and off; the scan screens bind none (they toggle the torch themselves). */
    fun bindFlashlightView(view: View?): CameraScan<T> = this

    fun setOnScanResultCallback(callback: OnScanResultCallback<T>?): CameraScan<T> = apply { this.callback = callback }

    fun setPlayBeep(playBeep: Boolean): CameraScan<T> = apply { this.playBeep = playBeep }

    /** Starts the camera's frames; each goes to [onFrame]. */
    abstract fun startCamera()

    /** Analyses one frame; codes found reach the callback, with a beep if asked for. */
    protected fun onFrame(luminance: ByteArray, width: Int, height: Int) {
        val result = analyzer?.analyze(luminance, width, height) ?: return
        Handler(Looper.getMainLooper()).post {
            if (playBeep) {
                val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
                Handler(Looper.getMainLooper()).postDelayed({ tone.release() }, 150)
            }
            callback?.onScanResultCallback(result)
        }
    }
}
