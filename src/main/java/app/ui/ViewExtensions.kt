/*
 * View and Context extensions for click throttling, dp and color lookups, keyboard control and
 * image display. An image comes either from Base64 text decoded on the calling thread or from a
 * URL fetched through one shared, lazily built OkHttpClient. That client's callback posts the
 * bitmap back to the view.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Clicks within intervalMs of the last accepted one are dropped, and the time is taken after
 * action returns. With 600 ms: a click accepted at 1000, a tap at 1400 is ignored, and one at 1700
 * runs.
 */
fun View.setOnSafeClickListener(intervalMs: Long = 600L, action: () -> Unit) {
    val listener = object : View.OnClickListener {

        private var lastTimeClicked: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastTimeClicked < intervalMs) {
                return
            }
            action()
            lastTimeClicked = SystemClock.elapsedRealtime()
        }
    }
    setOnClickListener(listener)
}

/**
 * The result is truncated: 3 dp at density 2.625 is 7.875, which gives 7 px.
 */
fun Context.dpToPx(dp: Int) = (dp * resources.displayMetrics.density).toInt()

fun View.dpToPx(dp: Int) = context.dpToPx(dp)

fun Context.colorOf(@ColorRes resourceId: Int) = ContextCompat.getColor(this, resourceId)

fun View.colorOf(@ColorRes resourceId: Int) = context.colorOf(resourceId)

fun View.isKeyboardVisible(): Boolean {
    val insets = ViewCompat.getRootWindowInsets(this)
    // Gives false when the view has no root insets, such as before it is attached.
    return insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
}

fun View.hideKeyboard() {
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

fun ImageView.setBase64Image(base64EncodedImage: String?) {
    setImageBitmap(
        if (base64EncodedImage.isNullOrEmpty()) {
            null
        } else {
            base64EncodedImage.toBitmap()
        }
    )
}

private val imageClient by lazy { OkHttpClient() }

/**
 * Downloads the image at url off the main thread and shows it; a null url or a failed download
 * leaves the view as it is.
 */
fun ImageView.loadImage(url: String?) {
    url ?: return
    imageClient.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {}

        override fun onResponse(call: Call, response: Response) {
            // use closes the response; a failed status or an undecodable body gives null, and then
            // nothing is shown.
            val bitmap = response.use { if (it.isSuccessful) BitmapFactory.decodeStream(it.body?.byteStream()) else null }
            // post runs setImageBitmap on the view's thread, because onResponse runs on an OkHttp
            // thread.
            bitmap?.let { post { setImageBitmap(it) } }
        }
    })
}

fun View.requestFocusAndShowKeyboard() {
    requestFocus()
    // The keyboard is requested 100 ms after focus, through the view's message queue.
    postDelayed({
        showKeyboard()
    }, 100)
}

// privates

private fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
