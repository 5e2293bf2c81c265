/*
 * Contract for a stroke tool: create starts a stroke and passes out a preview figure, move and
 * point come from Movable, and finish delivers the built figure of type T.
 */
package com.fenrera.microblading.ui.view.canvasView.drawers

import android.graphics.PointF

import com.fenrera.microblading.ui.view.canvasView.figure.Figure
import com.fenrera.microblading.ui.view.canvasView.figure.Figure.OutLinePan
import com.fenrera.microblading.ui.view.canvasView.figure.Movable

interface Drawer<T : Figure> : Movable {
    fun create(point: PointF, preview: (OutLinePan) -> Unit)

    fun finish(point: PointF, result: (T) -> Unit)
}
