/*
 * Retrofit converter that decodes a response body's byte stream into a Bitmap and closes the body
 * after decoding.
 */
package network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okhttp3.ResponseBody
import retrofit2.Converter

class BitmapConverter: Converter<ResponseBody, Bitmap> {
    override fun convert(value: ResponseBody): Bitmap {
        val bitmap = BitmapFactory.decodeStream(value.byteStream())
        value.close()
        return bitmap
    }
}
