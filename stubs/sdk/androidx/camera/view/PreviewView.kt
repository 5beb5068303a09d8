// Stand-in for CameraX's PreviewView and the device camera behind it, which can't be had here:
// it shows the last frame the camera was handed (show) and gives it back as bitmap, as the real
// view gives its current preview.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    /** The frame on screen, or null before the camera shows one. */
    var bitmap: Bitmap? = null
        private set

    /** The camera shows [frame]. */
    fun show(frame: Bitmap) {
        bitmap = frame
        setImageBitmap(frame)
    }
}
