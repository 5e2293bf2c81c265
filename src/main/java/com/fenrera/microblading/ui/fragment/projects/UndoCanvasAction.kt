/*
 * No-argument callback that calls undo on the canvas view it was built with.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.ui.view.canvasView.CanvasView

class UndoCanvasAction(val canvas: CanvasView) : () -> Unit {

    override fun invoke() {
        canvas.undo()
    }

}
