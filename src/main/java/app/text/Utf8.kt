package app.text

import java.io.EOFException
import okio.Buffer

/**
 * Reads up to 16 code points from the first 64 bytes and returns false if any of them is a
 * control character other than whitespace, or if a code point cannot be read completely.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = minOf(size, 64L)
        // Reads from a copy so this buffer keeps all of its bytes for the caller.
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false
    }
}
