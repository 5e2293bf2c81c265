package com.fenrera.microblading.ui.view.canvasView.utils

//region Data

interface DoublePoint {
    /**
     * Coordinates are doubles, unlike the float PointF used by Movable.
     */
    val x: Double
    val y: Double

}
//endregion
