/*
 * Scans codes from a camera preview by polling. CameraScanner takes the preview's bitmap every 200
 * ms on the view's thread and passes each new one to ScanConfig. ScanConfig shrinks the frame to
 * the set resolution, runs the barcode scanner and hands the callback a task of at most maxResults
 * codes. The builder's defaults leave both count and size unlimited.
 */
package scanner

import android.content.Context
import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/** How frames are scanned: by which scanner, at most how large, and where each detection goes. */
class ScanConfig private constructor(
    private val barcodeScanner: BarcodeScanner,
    private val onDetection: (Task<List<Barcode>>) -> Unit,
    private val maxResults: Int,
    private val width: Int,
    private val height: Int,
) {
    /** Scans [frame], made no larger than the resolution, and hands on at most maxResults codes. */
    fun analyze(frame: Bitmap) {
        // Fits the frame inside width by height without enlarging it. For example, a 1200x900
        // frame with resolution 600x600 scales by 0.5 to 600x450.
        val scale = minOf(1f, width.toFloat() / frame.width, height.toFloat() / frame.height)
        val image = if (scale < 1f) Bitmap.createScaledBitmap(frame, (frame.width * scale).toInt(), (frame.height * scale).toInt(), true) else frame
        // Rotation is given as 0. If the scan fails, reading it.result throws, so the task the
        // callback gets fails too.
        onDetection(barcodeScanner.process(InputImage.fromBitmap(image, 0)).continueWith { it.result.take(maxResults) })
    }

    class Builder(context: Context, private val barcodeScanner: BarcodeScanner, private val onDetection: (Task<List<Barcode>>) -> Unit) {
        private var maxResults = Int.MAX_VALUE
        private var width = Int.MAX_VALUE
        private var height = Int.MAX_VALUE

        fun setMaxResults(maxResults: Int) = apply { this.maxResults = maxResults }

        fun setResolution(width: Int, height: Int) = apply { this.width = width; this.height = height }

        fun build() = ScanConfig(barcodeScanner, onDetection, maxResults, width, height)
    }
}

/** Scans the camera preview's frame a few times a second while started. */
class CameraScanner(private val config: ScanConfig, private val previewView: PreviewView) {
    private var lastFrame: Bitmap? = null
    private val scan = object : Runnable {
        override fun run() {
            // Skips the frame when the view hands back the same bitmap object as last time.
            previewView.bitmap?.takeIf { it !== lastFrame }?.let {
                lastFrame = it
                config.analyze(it)
            }
            previewView.postDelayed(this, FRAME_MILLIS)
        }
    }

    fun start() {
        // Removes any queued run first, so repeated starts do not run two loops.
        stop()
        previewView.post(scan)
    }

    fun stop() {
        previewView.removeCallbacks(scan)
    }

    private companion object {
        const val FRAME_MILLIS = 200L
    }
}
