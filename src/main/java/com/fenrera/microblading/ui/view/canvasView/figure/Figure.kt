/*
 * Defines the shapes a canvas view can draw, each holding its own copy of the paint it was given.
 * Bitmap-backed figures are rendered once into an offscreen bitmap sized to the padded bounds of
 * their points, then scaled into that rectangle on each draw. Path figures copy their path and
 * stroke it. Line and the GoldenRatio handles are movable points drawn as bitmaps. GoldenRatio
 * keeps three shared handle points and a side/weighting state that together decide where its
 * triangle and extra line are drawn.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import com.fenrera.microblading.ui.view.canvasView.utils.DoublePoint
import com.fenrera.microblading.ui.view.canvasView.utils.goldenRatioXOffset
import com.fenrera.microblading.ui.view.canvasView.utils.goldenRatioYOffset
import kotlin.math.absoluteValue

sealed class Figure private constructor(initialPaint: Paint) : Drawable {

    /**
     * Copying means later edits to one figure's paint leave the caller's paint and other figures
     * unchanged.
     */
    val paint: Paint = Paint(initialPaint)

    abstract class AbsBitmapFigure constructor(
        val bitmap: Bitmap,
        val rect: RectF,
        initialPaint: Paint
    ) : Figure(initialPaint) {
        override fun draw(canvas: Canvas) {
            // The null source rect scales the whole bitmap into rect, so its size on screen
            // follows rect, not the bitmap's pixel size.
            canvas.drawBitmap(bitmap, null, rect, null)
        }

        data class BitmapRect(val bitmap: Bitmap, val rect: RectF)

        companion object {
            /**
             * Throws a NullPointerException on empty points through the !! calls. Example: x from
             * 10 to 50, y from 20 to 80 and padding 100 give rect (-90, -80, 150, 180) and a
             * 240×260 bitmap.
             */
            fun create(
                points: Iterable<DoublePoint>,
                canvasPredrawer: (canvas: Canvas, rect: RectF) -> Unit,
                padding: Int = 100
            ): BitmapRect {
                val startX = points.minByOrNull { it.x }!!.x.toFloat()
                val startY = points.minByOrNull { it.y }!!.y.toFloat()
                val endX = points.maxByOrNull { it.x }!!.x.toFloat()
                val endY = points.maxByOrNull { it.y }!!.y.toFloat()
                val rect = RectF(
                    startX - padding,
                    startY - padding,
                    endX + padding,
                    endY + padding
                )
                // Width and height are truncated by toInt; with padding 0 and all points on one x
                // or y, the size is 0 and createBitmap throws.
                val bitmap =
                    Bitmap.createBitmap(rect.width().toInt(), rect.height().toInt(), Bitmap.Config.ARGB_8888)
                // The predrawer's canvas has its origin at the bitmap's top-left, which matches
                // rect.left/top, so drawing in rect coordinates needs that offset.
                canvasPredrawer.invoke(Canvas(bitmap), rect)
                return BitmapRect(
                    bitmap,
                    rect
                )
            }
        }
    }

    class Microblading(
        bitmap: Bitmap,
        rect: RectF,
        initialPaint: Paint
    ) : AbsBitmapFigure(bitmap, rect, initialPaint)

    /**
     * A point that carries its own stroke width.
     */
    data class MicrobladingPoint(
        override val x: Double,
        override val y: Double,
        val strokeWidth: Float
    ) : DoublePoint

    class Eraser(path: Path, initialPaint: Paint) : Figure(initialPaint) {

        /**
         * Copying keeps the stored shape fixed if the caller goes on editing its path.
         */
        private val path = Path(path)

        override fun draw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }
    }

    class OutLinePan(path: Path, initialPaint: Paint) : Figure(initialPaint) {
        val path = Path(path)

        override fun draw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }
    }

    class ShadowPencil(path: Path, initialPaint: Paint) : Figure(initialPaint) {
        private val path = Path(path)

        override fun draw(canvas: Canvas) {
            canvas.drawPath(path, paint)
        }
    }

    /**
     * A horizontal guide from a trash icon to a draggable handle at point; the icon and handle are
     * drawn with the shared companion paint.
     */
    class Line(
        override val point: PointF,
        private val pointBitmap: Bitmap,
        val trashBitmap: Bitmap
    ) : Figure(initialPaint), Movable {
        companion object {
            private val initialPaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = Color.parseColor("#7600AE")
                strokeWidth = 2f
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.MITER
            }
        }

        override fun draw(canvas: Canvas) {
            canvas.apply {
                // With a 40px-wide trash icon, the icon spans x 40..80 and the line starts at 100,
                // half an icon width past it.
                drawLine(trashBitmap.width * 2.5f, point.y, point.x, point.y, paint)
                drawBitmap(trashBitmap, trashBitmap.width.toFloat(), point.y - trashBitmap.height / 2f, initialPaint)
                drawBitmap(pointBitmap, point.x - pointBitmap.width / 2f, point.y - pointBitmap.height / 2f, initialPaint)
            }
        }

        override fun move(point: PointF) {
            // Only y changes, so the line stays at its x. The stored PointF is the constructor's
            // object, so the caller sees the change too.
            this.point.y = point.y
        }
    }


    class GoldenRatio(
        point: PointF,
        pointBitmap: Bitmap
    ) : Figure(initialPaint) {

        /**
         * Set before points is built, so the third point starts on the positive-x side.
         */
        private var state: State = State.Right.Flipped

        /**
         * The main handle wraps the given PointF itself. For point (100, 500) with offsets X and
         * Y, the others are at (100, 500−Y) and (100+X, 500−Y).
         */
        private val points = point.toPoint(pointBitmap).let { mainPoint ->
            val biggerX = goldenRatioXOffset
            val smallerY = goldenRatioYOffset

            val leftOrRightPoint = state.offset(biggerX)

            Triple(
                mainPoint,
                point.withOffset(yOffset = smallerY).toPoint(pointBitmap),
                point.withOffset(xOffset = leftOrRightPoint, yOffset = smallerY).toPoint(pointBitmap),
            )
        }

        /**
         * Built once from the same Point objects, so moves made through this list change the drawn
         * triangle.
         */
        val pointsList: Iterable<Point> = points.toList()

        val isRight get() = state == State.Right.Normal || state == State.Right.Flipped

        /**
         * Keeps the side and swaps which end of the second–third segment gets the golden weight in
         * findFiDot.
         */
        fun flip() {
            state = state.flip()
        }

        fun reverse(right2left: Boolean) {
            state = if (right2left) {
                if (state == State.Left.Normal) {
                    State.Right.Normal
                } else {
                    State.Right.Flipped
                }
            } else {
                if (state == State.Right.Normal) {
                    State.Left.Normal
                } else {
                    State.Left.Flipped
                }
            }

            // Mirrors the third point around the main x while keeping its distance. Example: main
            // x 100 and third x 160 become 40 for a Left state. The second point goes to the
            // opposite side; y values stay as they are.
            points.third.point.apply {
                x = points.first.point.withOffset(
                    xOffset = state.offset(
                        (points.third.point.x - points.first.point.x).absoluteValue
                    )
                ).x
            }
            points.second.point.apply {
                x = points.first.point.withOffset(
                    xOffset = -state.offset(
                        (points.second.point.x - points.first.point.x).absoluteValue
                    )
                ).x
            }
        }

        override fun draw(canvas: Canvas) {
            Path().apply {
                // The first point starts the path and the rest join it; lineTo(points.first) then
                // closes the triangle before the extra line is added.
                for ((index, point) in points.toList().withIndex()) {
                    if (index == 0) {
                        moveTo(point)
                    } else {
                        lineTo(point)
                    }
                }
                lineTo(points.first)
                lineTo(findFiDot())
            }.let { path -> canvas.drawPath(path, paint) }


            // Handles are drawn after the path, so they sit on top of the lines.
            points.toList().forEach {
                it.draw(canvas)
            }
        }

        class Point(
            override val point: PointF,
            private val pointBitmap: Bitmap
        ) : Figure(initialPaint), Movable {
            override fun move(point: PointF) {
                // Copies into the shared PointF, so the GoldenRatio triangle follows the handle.
                this.point.set(point)
            }

            override fun draw(canvas: Canvas) {
                canvas.drawBitmap(
                    pointBitmap,
                    point.x - pointBitmap.width / 2f,
                    point.y - pointBitmap.height / 2f,
                    initialPaint
                )
            }
        }

        private fun Path.moveTo(point: PointF) = moveTo(point.x, point.y)
        private fun Path.moveTo(point: Point) = moveTo(point.point)
        private fun Path.lineTo(point: PointF) = lineTo(point.x, point.y)
        private fun Path.lineTo(point: Point) = lineTo(point.point)

        /**
         * Returns a new PointF. The y offset is negated, so a positive yOffset moves up the
         * screen, and a null offset counts as 0.
         */
        private fun PointF.withOffset(xOffset: Float? = null, yOffset: Float? = null): PointF = PointF(x, y).apply {
                offset(xOffset ?: 0f, if (yOffset != null) -yOffset else 0f)
            }

        private fun PointF.toPoint(pointBitmap: Bitmap): Point = Point(this, pointBitmap)

        private fun findFiDot(): PointF {
            val mainXDot = points.first.point.x
            val mainYDot = points.first.point.y

            val line1Point = state.point(points.second.point to points.third.point)

            // Extends the line from the main point through line1Point using a base length of 100
            val side1 = points.first.point.distanceTo(line1Point)
            // This equals main + side1/(100−side1)·(main − line1Point). Example: main (0,0) and
            // line1Point (0,50) give (0,−50); line1Point (0,200) gives (0,400). When side1 is
            // exactly 100, the Double division gives infinite or NaN coordinates.
            val x = (mainXDot * 100 - side1 * line1Point.x) / (100 - side1)
            val y = (mainYDot * 100 - side1 * line1Point.y) / (100 - side1)

            return PointF(x.toFloat(), y.toFloat())
        }

        /**
         * The Right/Left branch sets the sign of offset, and Normal/Flipped sets which end of the
         * segment point() weights more.
         */
        sealed class State {
            sealed class Right : State() {
                object Normal : Right() {
                    /**
                     * For (0,0) and (100,0), Normal gives x = 61.8/1.618 ≈ 38.2, and Flipped gives
                     * 100/1.618 ≈ 61.8.
                     */
                    override fun point(twoPoints: Pair<PointF, PointF>): PointF = create(twoPoints, golden, full)
                }

                object Flipped : Right() {
                    override fun point(twoPoints: Pair<PointF, PointF>): PointF = create(twoPoints, full, golden)
                }

                override fun offset(distance: Float): Float = distance
            }

            sealed class Left : State() {
                object Normal : Left() {
                    override fun point(twoPoints: Pair<PointF, PointF>): PointF = create(twoPoints, golden, full)
                }

                object Flipped : Left() {
                    override fun point(twoPoints: Pair<PointF, PointF>): PointF = create(twoPoints, full, golden)
                }

                override fun offset(distance: Float): Float = -distance
            }

            abstract fun offset(distance: Float): Float

            abstract fun point(twoPoints: Pair<PointF, PointF>): PointF

            /**
             * The when covers all four objects, so no else branch is needed.
             */
            fun flip(): State {
                return when (this) {
                    Left.Flipped -> Left.Normal
                    Left.Normal -> Left.Flipped
                    Right.Flipped -> Right.Normal
                    Right.Normal -> Right.Flipped
                }
            }

            // Weighted point between the two points: iBal weights the second, iTrueBal the first
            protected fun create(twoPoints: Pair<PointF, PointF>, iBal: Float, iTrueBal: Float): PointF {
                val denominator = iBal + iTrueBal
                return PointF(
                    (twoPoints.second.x * iBal + twoPoints.first.x * iTrueBal) / denominator,
                    (iBal * twoPoints.second.y + iTrueBal * twoPoints.first.y) / denominator
                )
            }

            companion object {
                val full = 1f
                val golden = 0.618f
            }
        }

        companion object {
            /**
             * Shared by the GoldenRatio figure and its handles. Each Figure copies it into paint,
             * but handle bitmaps are drawn with this instance directly.
             */
            val initialPaint: Paint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeWidth = 2f
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.MITER
                color = Color.parseColor("#7600AE")
            }
        }
    }
}
