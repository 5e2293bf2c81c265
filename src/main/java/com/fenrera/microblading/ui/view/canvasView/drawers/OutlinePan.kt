/*
 * Plain pen tool. It rebuilds the final path from every recorded sample, not from the
 * tolerance-filtered preview, using the same midpoint quadratic smoothing. The width slider maps
 * to 1–100 px.
 */
package com.fenrera.microblading.ui.view.canvasView.drawers

import android.graphics.Color.BLACK
import android.graphics.Paint
import android.graphics.Path

import com.fenrera.microblading.ui.view.canvasView.figure.Figure

object OutlinePan : AbsPathDrawer<Figure.OutLinePan>(
    Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 9f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.MITER
        color = BLACK
    }
) {

    override var minWidth: Int = 1

    override var maxWidth: Int = 100

    override fun createResult(): Figure.OutLinePan {
        val points = points.toTypedArray()
        val first = points.first()
        val rest = points.drop(1)

        val path = Path()

        path.moveTo(first.x.toFloat(), first.y.toFloat())

        // The path starts at the first sample and pairs from the second onward, so each curve uses
        // a sample as its control point and the midpoint to the next sample as its end. With fewer
        // than three samples no curve is added.
        rest.zipWithNext { previousPoint, point ->
            path.quadTo(
                previousPoint.x.toFloat(),
                previousPoint.y.toFloat(),
                (point.x.toFloat() + previousPoint.x.toFloat()) / 2,
                (point.y.toFloat() + previousPoint.y.toFloat()) / 2,
            )
        }
        return Figure.OutLinePan(path, paint)
    }
}
