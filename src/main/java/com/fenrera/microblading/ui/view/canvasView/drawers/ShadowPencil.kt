/*
 * Singleton drawer for a soft black pencil stroke: it turns the collected points into a Path of
 * quadratic curves. It hands that Path, together with its one shared Paint, to a
 * Figure.ShadowPencil. The blur property sets the mask filter on that same Paint.
 */
package com.fenrera.microblading.ui.view.canvasView.drawers

import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

import com.fenrera.microblading.ui.view.canvasView.figure.Figure
import com.fenrera.microblading.ui.view.canvasView.utils.SimplifyPoint

object ShadowPencil : AbsPathDrawer<Figure.ShadowPencil>(
    Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 29f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.MITER
        color = Color.BLACK
    }
) {

    override var minWidth = 0
    override var maxWidth: Int = 30

    var minBlur = 3f
    var maxBlur = 8f

    private var _blurRadius = 0f

    override fun createResult(): Figure.ShadowPencil {
        val points = points.toTypedArray()
        // first() throws NoSuchElementException when no points were collected, so this needs at
        // least one point.
        val first = points.first()
        val rest = points.drop(1)

        fun Path.moveToSimplify(point: SimplifyPoint) {
            moveTo(point.x.toFloat(), point.y.toFloat())
        }

        val path = Path().apply { moveToSimplify(first) }

        // Smooth the stroke: each point is a control point, curving to the midpoint with the next one
        rest.reduceOrNull { acc, point ->
            path.quadTo(
                acc.x.toFloat(),
                acc.y.toFloat(),
                (point.x.toFloat() + acc.x.toFloat()) / 2,
                (point.y.toFloat() + acc.y.toFloat()) / 2
            )
            // Returning the current point makes it the next control point; with fewer than three
            // points no curve is added and the path holds only the move.
            point
        }

        return Figure.ShadowPencil(path, paint)

    }

    var blur: Int
        get() = (_blurRadius / (maxBlur - minBlur) * 100).toInt()
        set(value) {
            // The 0..100 value scales to a radius up to maxBlur: 50 gives 0.5 * 8 = 4.
            _blurRadius = value.toFloat() / 100 * maxBlur

            // Zero clears the filter instead of building a zero-radius BlurMaskFilter.
            paint.maskFilter =
                if (value != 0)
                    BlurMaskFilter(_blurRadius, BlurMaskFilter.Blur.NORMAL)
                else null
        }


}
