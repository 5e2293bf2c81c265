/*
 * Single shared eraser tool that records a path like the other drawers. It returns the preview
 * path drawn with a paint set to CLEAR, so the stroke removes pixels instead of painting them.
 */
package com.fenrera.microblading.ui.view.canvasView.drawers

import android.graphics.Color.BLACK
import android.graphics.Color.TRANSPARENT
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import com.fenrera.microblading.ui.view.canvasView.figure.Figure

object Eraser : AbsPathDrawer<Figure.Eraser>(
    Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 29f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.MITER
        color = BLACK
    }) {

    // The width slider maps 0–100 onto 10–200 px.
    override  var minWidth: Int = 10

    override var maxWidth: Int = 200


    override fun createResult(): Figure.Eraser {
        // The paint is copied, so the shared tool paint keeps its normal mode for the next
        // preview.
        return Figure.Eraser(previewFigure.path, Paint(paint).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            color = TRANSPARENT
        })
    }
}
