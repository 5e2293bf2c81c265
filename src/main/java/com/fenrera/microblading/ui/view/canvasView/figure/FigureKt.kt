/*
 * Returns the straight-line distance between two points, computed in Double.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

import android.graphics.PointF
import kotlin.math.pow
import kotlin.math.sqrt

fun PointF.distanceTo(point: PointF): Double = sqrt((this.x - point.x).toDouble().pow(2.0) + (this.y - point.y).toDouble().pow(2.0))
