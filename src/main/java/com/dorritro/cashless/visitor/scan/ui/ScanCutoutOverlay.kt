/*
 * Draws a dimmed layer over the view with a clear rounded square in the middle, framed by a stroke
 * and, when shown, a "Scan QR Code Here" hint. showError and setQrDetected change the hint
 * visibility and stroke colour, then call invalidate, so onDrawForeground redraws using those
 * fields.
 */
package com.dorritro.cashless.visitor.scan.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorritro.cashless.visitor.ras2023.R
import app.ui.dpToPx
import kotlin.math.min

class ScanCutoutOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val textPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = 14 * resources.displayMetrics.density
        color = Color.WHITE
        typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
    }
    private val overlayColor = Color.parseColor("#B3000000")
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(8).toFloat()
    }
    /**
     * Rebuilt on every draw; it is kept as a field so each frame reuses one Path object.
     */
    val path = Path()
    private var showHint = true
    private var strokeColor = Color.WHITE

    fun showError() {
        // An error shows the hint again, while a successful detection hides it.
        showHint = true
        strokeColor = ContextCompat.getColor(context, R.color.error300)
        invalidate()
    }

    fun setQrDetected(detected: Boolean) {
        showHint = !detected
        strokeColor =
            if (detected) ContextCompat.getColor(context, R.color.success300) else Color.WHITE
        invalidate()
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        val radius = dpToPx(24).toFloat()
        val offset = dpToPx(41).toFloat()
        // The square side is the smaller canvas dimension minus 41dp on each side. At density 1 on
        // a 1080x1920 canvas, size is 998, horizontalOffset is 41, verticalOffset is 461 and
        // bottomOffset is 1459.
        val size = min(canvas.width, canvas.height).toFloat() - 2 * offset
        val horizontalOffset = (canvas.width - size) / 2
        val verticalOffset = (canvas.height - size) / 2
        val bottomOffset = verticalOffset + size
        val colorWindow = RectF(horizontalOffset, verticalOffset, size + horizontalOffset, bottomOffset)
        val bounds = Rect()
        // 17 is the full length of "Scan QR Code Here", so the whole label is measured for
        // centring.
        textPaint.getTextBounds(
            "Scan QR Code Here",
            0,
            17,
            bounds
        )
        val textHorizontalPosition = (canvas.width / 2f) - (bounds.width() / 2f)
        // The baseline sits 17dp above the window's bottom edge, so the label lies inside the
        // clear area.
        val textVerticalPosition = bottomOffset - dpToPx(17)
        strokePaint.color = strokeColor
        // Inverse fill so clipping keeps everything outside the rounded cutout
        path.apply {
            reset()
            addRoundRect(colorWindow, radius, radius, Path.Direction.CW)
            fillType = Path.FillType.INVERSE_EVEN_ODD
        }

        if (showHint) {
            canvas.drawText(
                "Scan QR Code Here",
                textHorizontalPosition,
                textVerticalPosition,
                textPaint
            )
        }
        // The clip comes after the text is drawn, so the darkening skips the window. The stroke is
        // also clipped, so only its half outside the window edge shows.
        canvas.clipPath(path)
        canvas.drawColor(overlayColor)
        canvas.drawRoundRect(colorWindow, radius, radius, strokePaint)
    }
}
