/*
 * No-argument callback that calls redo on the canvas view it wraps.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.ui.view.canvasView.CanvasView

class RedoCanvasAction(val canvas: CanvasView) : () -> Unit {
    override fun invoke() {
        canvas.redo()
    }
}
