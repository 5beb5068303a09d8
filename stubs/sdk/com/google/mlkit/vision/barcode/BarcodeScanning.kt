// Stand-in for ML Kit barcode scanning (it runs in the device's Google Play services): it decodes
// the QR codes in an image by handing on to ZXing.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class BarcodeScannerOptions private constructor(val formats: Int) {
    class Builder {
        private var formats = 0
        fun setBarcodeFormats(format: Int, vararg moreFormats: Int) = apply { formats = moreFormats.fold(format) { all, it -> all or it } }
        fun build() = BarcodeScannerOptions(formats)
    }
}

class BarcodeScanner internal constructor(private val options: BarcodeScannerOptions) {
    fun process(image: InputImage): Task<List<Barcode>> {
        // Formats other than QR code give an empty list in this stub, unlike ML Kit, which also
        // detects the other formats it is asked for.
        if (options.formats and Barcode.FORMAT_QR_CODE == 0) return Tasks.forResult(emptyList())
        val bitmap = image.bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            // At most one code is returned, since ZXing's QRCodeReader decodes a single one,
            // unlike ML Kit, which returns every barcode it finds.
            Tasks.forResult(listOf(Barcode(QRCodeReader().decode(source).text, Barcode.FORMAT_QR_CODE)))
        } catch (notFound: NotFoundException) {
            Tasks.forResult(emptyList())
        }
    }
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions) = BarcodeScanner(options)
}
