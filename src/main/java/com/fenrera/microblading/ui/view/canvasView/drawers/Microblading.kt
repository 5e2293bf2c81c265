/*
 * Builds a tapered hair stroke. The raw samples are first simplified, then smoothed with a spline,
 * then resampled at about 1 px apart. Each resulting point gets a stroke width along a sine curve,
 * so the line is thin at the ends and widest in the middle. A drawing lambda that joins the points
 * with short lines of varying width is passed to Figure.AbsBitmapFigure.create, and the figure and
 * offset it returns are wrapped in a Microblading figure. The blur property sets a mask filter on
 * the shared paint.
 */
package com.fenrera.microblading.ui.view.canvasView.drawers

import android.graphics.Canvas
import android.graphics.BlurMaskFilter
import android.graphics.Color.BLACK
import android.graphics.Paint
import android.graphics.RectF

import com.fenrera.microblading.ui.view.canvasView.figure.Figure
import com.fenrera.microblading.ui.view.canvasView.utils.SimplifyPoint
import com.fenrera.microblading.ui.view.canvasView.utils.SmoothLine

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@Suppress("NAME_SHADOWING")
object Microblading : AbsPathDrawer<Figure.Microblading>(
    Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 29f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.MITER
        color = BLACK
    }) {

    override fun createResult(): Figure.Microblading {
        // Simplifying first keeps the spline input small, and fill runs last so that neighbouring
        // widths change smoothly.
        val points = points.toTypedArray().douglasPeucker().catmullRomSpline().fill()
        val oldSmoothPoints = arrayListOf<Figure.MicrobladingPoint>()
        // Because index/size never reaches 1, the last point keeps a small width: with 100 points
        // and width 16, index 0 gets 0, index 50 gets 16 and index 99 gets about 0.5.
        points.forEachIndexed { index, point ->
            oldSmoothPoints.add(
                Figure.MicrobladingPoint(
                    point.x,
                    point.y,
                    // stroke tapers to zero at both ends of the line
                    paint.strokeWidth * sin(Math.PI * (index.toFloat() / points.size)).toFloat()
                )
            )
        }

        // A local copy, because the lambda rewrites strokeWidth for each segment; the same copy is
        // stored in the figure.
        val paint = Paint(paint)
        val predrawer: (Canvas, RectF) -> Unit = { canvas, rect ->
            oldSmoothPoints.zipWithNext { previousPoint, point ->
                val pX = previousPoint.x.toFloat() - rect.left
                val pY = previousPoint.y.toFloat() - rect.top
                val nX = point.x.toFloat() - rect.left
                val nY = point.y.toFloat() - rect.top

                // Each segment uses the width of its starting point.
                paint.strokeWidth = previousPoint.strokeWidth

                canvas.drawLine(pX, pY, nX, nY, paint)
            }
        }
        val (figure, offset) = Figure.AbsBitmapFigure.create(oldSmoothPoints, predrawer)

        return Figure.Microblading(
            figure,
            offset,
            paint
        )
    }

    override var minWidth: Int = 2

    override var maxWidth: Int = 30

    private var _blurRadius: Float = 0f

    var minBlur = 0f

    var maxBlur = 4f

    var blur: Int
        get() = (_blurRadius / (maxBlur - minBlur) * 100).toInt()
        set(value) {
            // Example: a value of 50 gives a radius of 2 with maxBlur 4. A value of 0 removes the
            // filter instead of building a zero-radius blur.
            _blurRadius = (value.toFloat() / 100) * maxBlur
            if (value == 0) this.paint.maskFilter = null
            else
                this.paint.maskFilter = BlurMaskFilter(
                    _blurRadius,
                    BlurMaskFilter.Blur.NORMAL
                )
        }

    fun Array<SimplifyPoint>.catmullRomSpline(): Array<SimplifyPoint> {

        return SmoothLine.catmullRomSpline(this, 4)

    }

    fun Array<SimplifyPoint>.douglasPeucker(): Array<SimplifyPoint> {
        // The tolerance is 10.0 in the same units as the sample coordinates.
        return SmoothLine.reduce(toList(), 10.0).toTypedArray()
    }

    // inserts intermediate points so that neighbours are about one step apart
    fun Array<SimplifyPoint>.fill(): Array<SimplifyPoint> {
        // Each segment starts from the last point already emitted, not from the original vertex.
        // For example, (0,0) to (2.5,0) gives 0, 1 and 2, and the next segment starts at (2,0).
        // The first point appears twice, because splitLine(first, first) returns [first].
        var accumulator = listOf(first())
        forEach { point ->
            accumulator += splitLine(accumulator.last(), point)
        }
        return accumulator.toTypedArray()
    }

    fun splitLine(
        start: SimplifyPoint,
        end: SimplifyPoint,
        step: Float = 1f,
        angle: Double = atan2(end.y - start.y, end.x - start.x)

    ): List<SimplifyPoint> {
        val length =
            sqrt((start.x - end.x) * (start.x - end.x) + (start.y - end.y) * (start.y - end.y))
        // Truncated, so the end point itself is usually not emitted, and distance 0 repeats start.
        val count: Int = (length / step).toInt()
        return (0..count).mapIndexed { i, _ ->
            i * step
        }.map { distance ->
            SimplifyPoint(
                start.x + (distance * cos(angle)),
                start.y + (distance * sin(angle))
            )
        }
    }


}
