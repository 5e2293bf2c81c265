// Stand-in for HorizontalWheelView (com.github.shchurov.horizontalwheelview), which no registry
// serves: a wheel turned by dragging sideways, reporting its angle in radians.
package com.github.shchurov.horizontalwheelview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI

class HorizontalWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    abstract class Listener {
        open fun onRotationChanged(rotation: Double) {}
    }

    private var listener: Listener? = null
    private var lastX = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2f }

    /** The angle in radians; a drag across the whole width turns the wheel half a circle. */
    var rotation: Double = 0.0
        private set

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                if (width > 0) {
                    rotation += (event.x - lastX) / width * PI
                    lastX = event.x
                    listener?.onRotationChanged(rotation)
                    invalidate()
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        // Marks every 10 degrees, moving as the wheel turns.
        val step = width / 18f
        if (step <= 0f) return
        val shift = ((rotation / PI * width) % step).toFloat()
        var x = shift - step
        while (x < width + step) {
            canvas.drawLine(x, height * 0.25f, x, height * 0.75f, paint)
            x += step
        }
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), paint)
    }
}
