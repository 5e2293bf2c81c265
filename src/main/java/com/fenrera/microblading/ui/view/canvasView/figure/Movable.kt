/*
 * Anchors a figure at a movable point and measures distances to it.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

import android.graphics.PointF

interface Movable {
    val point: PointF

    fun move(p: PointF)
    fun distanceTo(to: PointF) = to.distanceTo(point)

}
