/*
 * Contract for anything that renders itself onto an Android Canvas.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

import android.graphics.Canvas

interface Drawable{
    fun draw(canvas: Canvas)
}
