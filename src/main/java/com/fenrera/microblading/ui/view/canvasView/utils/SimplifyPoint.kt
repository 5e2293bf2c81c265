package com.fenrera.microblading.ui.view.canvasView.utils

/**
 * A point of a drawn stroke, in view pixels.
 */
data class SimplifyPoint(val x: Double, val y: Double)
