/*
 * Helpers shared by the UI. errorMessage reads an HTTP error body and prefers the joined
 * violations of a JSON object, falling back to the raw body text. The other helpers turn Base64
 * text, class names and URLs into bitmaps, tags and ids.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

/**
 * Returns null for anything other than an HttpException, or when the response or error body is
 * missing.
 */
fun Throwable.errorMessage(): String? =
    (this as? HttpException)?.let { exception ->
        exception.response()?.errorBody()?.string()?.let { serializedMessage ->
            return try {
                val jsonElement = JsonParser().parse(serializedMessage)
                if (jsonElement.isJsonObject) {
                    // A JSON object without Violations yields null rather than the raw body.
                    return Gson().fromJson(jsonElement.asJsonObject, ApiError::class.java).getViolations()
                } else {
                    serializedMessage
                }
            } catch (ignoredException: Exception) {
                // Unparseable JSON falls back to returning the body text as it is.
                serializedMessage
            }
        }
    }
fun String.toBitmap(): Bitmap {
    // Malformed input throws IllegalArgumentException.
    val bytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

internal fun Any.tagName(): String {
    val name = this::class.java.simpleName
    // Names longer than 23 characters are cut: a 30-character class name keeps its first 23.
    return if (name.length > 23) {
        name.substring(0, 23)
    } else {
        name
    }
}

/** The id under which the image at [url] is known to a map style: its file name. */
fun imageIdFor(url: String): String = "image-" + url.substringAfterLast('/')
