/*
 * Draws one sample stroke with the current paint, which defaults to OutlinePan.paint. The stroke
 * is a cubic S-curve across the middle of the view, inset by a 16dp padding.
 */
package com.fenrera.microblading.ui.view.canvasView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.fenrera.microblading.ui.view.canvasView.drawers.OutlinePan

import org.jetbrains.anko.dip

class PreviewViewCanvas @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val padding by lazy { context.dip(16).toFloat() }

    var path: Path


    var paint = OutlinePan.paint
        /**
         * The JVM name keeps this setter from clashing with the explicit setPaint below.
         */
        @JvmName("assignPaint") set

    // The panels set the paint in call form.
    fun setPaint(paint: Paint) {
        this.paint = paint
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val path = Path()
        path.moveTo(padding, height/2F)
        // For a 400x200 view with 32px padding, the curve starts at (32,100), uses control points
        // (300,32) and (100,168), and ends at (368,100).
        path.cubicTo(width/2f + width/4f, padding, width/2f - width/4f, height - padding, width - padding, height/2f)
        this.path = path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(path, paint)
    }

    /**
     * Width and height are still 0 here, so this path is only a placeholder until onSizeChanged
     * rebuilds it.
     */
    init {
        val path = Path()
        path.moveTo(padding, height/2F)
        path.cubicTo(width/2f - width/5f, height/3f, width/2f + width/5f, height*2/3f, width - padding, height/2f)
        this.path = path

    }
}
