/*
 * Provides UTF-8 and hex helpers. utf8IndexOfCodePoint walks a UTF-8 byte array one code point at
 * a time and returns how many UTF-16 chars come before the i-th code point. hexDigitValue and
 * HEX_DIGITS convert between single hex characters and the values 0..15. writeToBuffer copies a
 * slice of a ByteString into an okio Buffer. The file-level suppression lets this code read okio's
 * internal members, such as ByteString.data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.codec

import kotlin.experimental.and
import okio.Buffer
import okio.ByteString

/**
 * If i is past the last code point, the whole array is walked, so the result is its full UTF-16
 * length, or -1 if a rejected character comes first.
 */
internal fun utf8IndexOfCodePoint(bs: ByteArray, i: Int): Int = utf8PrefixLength(bs, i)

/**
 * Throws IllegalArgumentException for any char outside 0-9, a-f and A-F.
 */
internal fun hexDigitValue(c: Char): Int = hexCharToInt(c)
// UTF-16 length of the first [i] code points of [bs]; -1 on malformed UTF-8,
// on control characters other than \n and \r, or on U+FFFD.
private fun utf8PrefixLength(bs: ByteArray, i: Int): Int {
    // s indexes bytes, len counts the code points reached so far, and j sums their UTF-16 chars.
    var s = 0
    var len = 0
    var j = 0
    while (s < bs.size) {
        // `(bs[s].toInt() shr 7) == 0` means bs[s] in 0x00..0x7F (ASCII).
        if ((bs[s].toInt() shr 7) == 0) { // ASCII (0xxxxxxx)
            // The count is checked before the code point is validated, so reaching index i returns
            // j even when that code point would be rejected.
            if (len++ == i) return j
            // Parse UTF-8 char
            val codePoint = bs[s].toInt()
            val valid = if (codePoint in 0x00..0x1F) {
                // ASCII control character.
                codePoint == 0x0A || codePoint == 0x0D
            } else if (codePoint in 0x7F..0x9F) {
                // DEL or C1 control character.
                false
            } else codePoint != 0xFFFD
            if (!valid) return -1
            j += if (codePoint < 0x10000) 1 else 2
            s++
            while (s < bs.size && (bs[s].toInt() shr 7) == 0) {
                if (len++ == i) return j
                // Parse UTF-8 char
                val codePoint = bs[s].toInt()
                val valid = if (codePoint in 0x00..0x1F) {
                    // ASCII control character.
                    codePoint == 0x0A || codePoint == 0x0D
                } else if (codePoint in 0x7F..0x9F) {
                    // DEL or C1 control character.
                    false
                } else codePoint != 0xFFFD
                if (!valid) return -1
                j += if (codePoint < 0x10000) 1 else 2
                s++
            }
            continue
        } else if (bs[s].toInt() shr 5 == -0x2) { // 2-byte char (110xxxxx 10xxxxxx)
            if (s + 1 >= bs.size) {
                if (len++ == i) return j
                return -1
            }
            val b1 = bs[s + 1]
            // A continuation byte must have 10 as its top two bits.
            if (b1 and 0xC0.toByte() != 0x80.toByte()) {
                if (len++ == i) return j
                return -1
            }
            // The xor cancels the sign-extension bits and the marker bits. For example, C3 A9
            // gives (b0 shl 6) xor b1 = 0xF69, and 0xF69 xor 0xF80 = 0xE9.
            val codePoint = bs[s].toInt() shl 6 xor b1.toInt() xor 0x00000F80
            // A value below 0x80 is an overlong two-byte encoding and is rejected.
            if (codePoint < 0x80) {
                if (len++ == i) return j
                return -1
            }
            if (len++ == i) return j
            val valid = if (codePoint in 0x00..0x1F) {
                // ASCII control character.
                codePoint == 0x0A || codePoint == 0x0D
            } else if (codePoint in 0x7F..0x9F) {
                // DEL or C1 control character.
                false
            } else codePoint != 0xFFFD
            if (!valid) return -1
            j += if (codePoint < 0x10000) 1 else 2
            s += 2
        } else if (bs[s].toInt() shr 4 == -0x2) { // 3-byte char (1110xxxx 10xxxxxx 10xxxxxx)
            if (s + 2 >= bs.size) {
                if (len++ == i) return j
                return -1
            }
            val b1 = bs[s + 1]
            if (b1 and 0xC0.toByte() != 0x80.toByte()) {
                if (len++ == i) return j
                return -1
            }
            val b2 = bs[s + 2]
            if (b2 and 0xC0.toByte() != 0x80.toByte()) {
                if (len++ == i) return j
                return -1
            }
            // The same cancelling works for three bytes: E2 82 AC yields 0x20AC.
            val codePoint = bs[s].toInt() shl 12 xor (b1.toInt() shl 6) xor b2.toInt() xor -0x1E080
            // A value below 0x800 is an overlong three-byte encoding.
            if (codePoint < 1 shl 11) {
                if (len++ == i) return j
                return -1
            }
            // Surrogate values are not valid code points in UTF-8.
            if (codePoint in 0xD800..0xDFFF) {
                if (len++ == i) return j
                return -1
            }
            if (len++ == i) return j
            val valid = if (codePoint in 0x00..0x1F) {
                // ASCII control character.
                codePoint == 0x0A || codePoint == 0x0D
            } else if (codePoint in 0x7F..0x9F) {
                // DEL or C1 control character.
                false
            } else codePoint != 0xFFFD
            if (!valid) return -1
            j += if (codePoint < 0x10000) 1 else 2
            s += 3
        } else if (bs[s].toInt() shr 3 == -0x2) { // 4-byte char (11110xxx 10xxxxxx 10xxxxxx 10xxxxxx)
            if (s + 3 >= bs.size) {
                if (len++ == i) return j
                return -1
            }
            val b1 = bs[s + 1]
            if (b1 and 0xC0.toByte() != 0x80.toByte()) {
                if (len++ == i) return j
                return -1
            }
            val b2 = bs[s + 2]
            if (b2 and 0xC0.toByte() != 0x80.toByte()) {
                if (len++ == i) return j
                return -1
            }
            val b3 = bs[s + 3]
            if (b3 and 0xC0.toByte() != 0x80.toByte()) {
                if (len++ == i) return j
                return -1
            }
            val codePoint =
                bs[s].toInt() shl 18 xor (b1.toInt() shl 12) xor (b2.toInt() shl 6) xor b3.toInt() xor 0x381F80
            // A value above 0x10FFFF lies outside Unicode.
            if (codePoint > 0x10FFFF) {
                if (len++ == i) return j
                return -1
            }
            if (codePoint in 0xD800..0xDFFF) {
                if (len++ == i) return j
                return -1
            }
            // A value below 0x10000 is overlong in four bytes, so any value accepted here takes
            // two UTF-16 chars.
            if (codePoint < 0x10000) {
                if (len++ == i) return j
                return -1
            }
            if (len++ == i) return j
            val valid = if (codePoint in 0x00..0x1F) {
                // ASCII control character.
                codePoint == 0x0A || codePoint == 0x0D
            } else if (codePoint in 0x7F..0x9F) {
                // DEL or C1 control character.
                false
            } else codePoint != 0xFFFD
            if (!valid) return -1
            j += if (codePoint < 0x10000) 1 else 2
            s += 4
        } else { // Not UTF-8.
            if (len++ == i) return j
            return -1
        }
    }
    // This is reached only when index i was never hit, so the whole array's UTF-16 length is
    // returned.
    return j
}

/**
 * HEX_DIGITS[n] is the lowercase digit for n in 0..15. hexDigitValue is its inverse and also
 * accepts uppercase.
 */
internal val HEX_DIGITS: CharArray = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

/**
 * Reads the ByteString's internal array directly. offset and byteCount must describe a range
 * inside commonWrite.
 */
internal fun writeToBuffer(commonWrite: ByteString, buffer: Buffer, offset: Int, byteCount: Int) {
    buffer.write(commonWrite.data, offset, byteCount)
}

private fun hexCharToInt(c: Char): Int {

    return when {
        c in '0'..'9' -> c.code - '0'.code
        // For example, 'c' gives 99 - 97 + 10 = 12.
        c in 'a'..'f' -> c.code - 'a'.code + 10
        c in 'A'..'F' -> c.code - 'A'.code + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: " + c)
    }
}
