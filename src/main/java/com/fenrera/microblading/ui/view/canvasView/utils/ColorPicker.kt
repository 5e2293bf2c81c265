package com.fenrera.microblading.ui.view.canvasView.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.MotionEvent
import android.view.View

/**
 * A colour palette: hues run left to right, and from full colour at the top to dark at the
 * bottom. Touching or dragging picks the colour under the finger.
 */
class ColorPicker(context: Context) : View(context) {

    private var listener: ((Int) -> Unit)? = null
    private val huePaint = Paint()
    private val shadePaint = Paint()
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private val hsv = floatArrayOf(0f, 1f, 1f)

    var color: Int = Color.HSVToColor(hsv)
        private set

    fun setOnColorChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Shows this colour on the palette; with notify the listener hears of it as of a pick.
     */
    fun setColor(color: Int, notify: Boolean) {
        this.color = color
        Color.colorToHSV(color, hsv)
        invalidate()
        if (notify) listener?.invoke(color)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Seven stops at 0, 60, … 360 degrees. The last equals the first, so the gradient ends
        // back on red.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        huePaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
        // Transparent at the top to black at the bottom darkens the hue row, matching value 1 at
        // the top and 0 at the bottom.
        shadePaint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), huePaint)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shadePaint)
        // The marker sits at x = hue / 360 · width and y = (1 − value) · height. Saturation is not
        // shown.
        canvas.drawCircle(hsv[0] / 360f * width, (1 - hsv[2]) * height, 12f, markPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A view that is not laid out yet would divide by zero below.
        if (width == 0 || height == 0) return false
        // Hue is capped at 359 so the right edge stays just short of 360, which wraps back to hue
        // 0.
        hsv[0] = (event.x / width).coerceIn(0f, 1f) * 359f
        // A touch always picks full saturation, while setColor may leave a lower one.
        hsv[1] = 1f
        hsv[2] = 1 - (event.y / height).coerceIn(0f, 1f)
        color = Color.HSVToColor(hsv)
        invalidate()
        listener?.invoke(color)
        return true
    }
}
