/*
 * Turns a freehand touch gesture into a figure. create resets the shared state (the last accepted
 * point, the live preview path and the list of raw samples), move extends the preview and the
 * list, and finish hands the samples to the subclass's createResult. create must run first, since
 * previewFigure is set only there. The preview is smoothed with quadratic curves through
 * midpoints, and samples closer than 2 px are left out of it, but every sample still goes into
 * points. The alpha and width properties map 0–100 slider values onto the shared paint.
 */
package com.fenrera.microblading.ui.view.canvasView.drawers

import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

import com.fenrera.microblading.ui.view.canvasView.figure.Figure
import com.fenrera.microblading.ui.view.canvasView.figure.Figure.OutLinePan
import com.fenrera.microblading.ui.view.canvasView.utils.SimplifyPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import kotlin.math.absoluteValue

@Suppress("NAME_SHADOWING")
abstract class AbsPathDrawer<T : Figure>(
    val paint: Paint
) : Drawer<T> {

    /**
     * Set only by create, so move or finish before any create throws because the property is not
     * initialised.
     */
    protected lateinit var previewFigure: OutLinePan

    override var point: PointF = PointF()

    protected val points = mutableListOf<SimplifyPoint>()


    override fun create(p: PointF, preview: (OutLinePan) -> Unit) {
        this.point = p
        // The paint is copied, so later slider changes to the shared paint do not restyle a stroke
        // already in progress.
        previewFigure = OutLinePan(Path(), Paint(paint)).also(preview).apply {
            path.apply {
                reset()
                moveTo(point.x, point.y)
            }
        }
        points.clear()
        points.add(SimplifyPoint(p.x.toDouble(), p.y.toDouble()))
    }

    fun isToleranceTo(f: PointF, other: PointF): Boolean {
        // Returns true when either axis moved at least 2 px; for example (0,0) to (1,1.9) is
        // false, and (0,0) to (0,2) is true.
        return (other.x - f.x).absoluteValue >= 2 || (other.y - f.y).absoluteValue >= 2
    }

    override fun move(point: PointF) {
        if (isToleranceTo(this.point, point)) {

            // The last accepted point is the control point and the midpoint is the end point, so
            // the preview curve runs through the midpoints.
            previewFigure.path.quadTo(
                this.point.x,
                this.point.y,
                (point.x + this.point.x) / 2,
                (point.y + this.point.y) / 2
            )
            this.point = point
        }
        // Recorded even when the preview skipped the sample, so createResult sees the full input.
        points.add(SimplifyPoint(point.x.toDouble(), point.y.toDouble()))
    }

    final override fun finish(p: PointF, result: (T) -> Unit) {
        // Blocks the calling thread while createResult runs on the IO dispatcher, then calls
        // result on the calling thread.
        runBlocking {
            val res = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) { createResult() }
            result(res)
        }
    }

    abstract fun createResult(): T


    abstract val minWidth: Int

    abstract val maxWidth: Int

    var alpha: Int
        get() = paint.alpha.toFloat().div(255).times(100).toInt()
        set(value) {
            paint.alpha = (255 * (value.toFloat() / 100)).toInt()
        }

    var width: Int
        get() {
            return (paint.strokeWidth - minWidth).div(
                (maxWidth - minWidth)
            ).times(100).toInt()
        }
        set(value) {
            // Example with min 2 and max 30: a value of 50 gives 2 + 28 × 0.5 = 16 px, and the
            // getter maps 16 back to 50.
            paint.strokeWidth = minWidth + (maxWidth - minWidth).times(value.toFloat() / 100)
        }

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }


}
