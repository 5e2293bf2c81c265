/*
 * Callback that flips the canvas view's gridEnabled flag each time it runs.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.ui.view.canvasView.CanvasView

class ToggleGridAction(val canvas: CanvasView) : () -> Unit {
    override fun invoke() {
        canvas.gridEnabled = !canvas.gridEnabled
    }
}
