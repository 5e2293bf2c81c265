package com.fenrera.microblading.ui.view.canvasView.utils

import kotlin.math.abs
import kotlin.math.hypot

/**
 * Line simplification and smoothing for drawn strokes.
 */
object SmoothLine {

    /**
     * Douglas-Peucker: drops the points that lie within tolerance of the line through the points
     * kept around them. The first and last points always stay.
     */
    fun reduce(points: List<SimplifyPoint>, tolerance: Double): List<SimplifyPoint> {
        // With fewer than three points there is nothing between the ends to drop.
        if (points.size < 3) return points
        val keep = BooleanArray(points.size)
        keep[0] = true
        keep[points.lastIndex] = true
        val ranges = ArrayDeque<Pair<Int, Int>>()
        ranges.add(0 to points.lastIndex)
        while (ranges.isNotEmpty()) {
            // A stack of index ranges replaces recursion, so long strokes cannot overflow the call
            // stack.
            val (first, last) = ranges.removeLast()
            var farthest = -1
            // Starting at tolerance means only points strictly farther than it are kept.
            var farthestDistance = tolerance
            for (i in first + 1 until last) {
                val distance = distanceToLine(points[i], points[first], points[last])
                if (distance > farthestDistance) {
                    farthest = i
                    farthestDistance = distance
                }
            }
            if (farthest != -1) {
                keep[farthest] = true
                ranges.add(first to farthest)
                ranges.add(farthest to last)
            }
        }
        return points.filterIndexed { i, _ -> keep[i] }
    }

    private fun distanceToLine(p: SimplifyPoint, a: SimplifyPoint, b: SimplifyPoint): Double {
        val length = hypot(b.x - a.x, b.y - a.y)
        // When the ends coincide there is no line, so this falls back to the plain distance to
        // that point.
        if (length == 0.0) return hypot(p.x - a.x, p.y - a.y)
        // The cross product over the length, e.g. a=(0,0), b=(4,0), p=(2,3) gives |4·(−3) − 0| / 4
        // = 3.
        return abs((b.x - a.x) * (a.y - p.y) - (a.x - p.x) * (b.y - a.y)) / length
    }

    /**
     * A Catmull-Rom spline through the points: segments points between each pair of neighbours,
     * the curve passing through every given point. The ends are extended by repeating the first
     * and last points.
     */
    fun catmullRomSpline(points: Array<SimplifyPoint>, segments: Int): Array<SimplifyPoint> {
        // Fewer than three points, or no segments, come back unchanged.
        if (points.size < 3 || segments < 1) return points
        val result = ArrayList<SimplifyPoint>()
        // Returns (n − 1) · segments + 1 points, e.g. 4 points with 5 segments give 16.
        for (i in 0 until points.lastIndex) {
            val p0 = points[maxOf(i - 1, 0)]
            val p1 = points[i]
            val p2 = points[i + 1]
            val p3 = points[minOf(i + 2, points.lastIndex)]
            for (s in 0 until segments) {
                // t runs from 0 up to but not including 1, so each span adds its start point and
                // the last point is added after the loop.
                val t = s.toDouble() / segments
                result.add(SimplifyPoint(spline(p0.x, p1.x, p2.x, p3.x, t), spline(p0.y, p1.y, p2.y, p3.y, t)))
            }
        }
        result.add(points.last())
        return result.toTypedArray()
    }

    private fun spline(p0: Double, p1: Double, p2: Double, p3: Double, t: Double): Double {
        val t2 = t * t
        val t3 = t2 * t
        // Gives p1 at t = 0 and p2 at t = 1, so the curve passes through every input point.
        return 0.5 * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t2 + (3 * p1 - p0 - 3 * p2 + p3) * t3)
    }
}
