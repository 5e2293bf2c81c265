/*
 * Slider callback that sets the given layer's alpha; when no layer was given, each value is
 * ignored.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.ui.view.canvasView.CanvasView

internal class LayersPanelAlphaListener(private val layer: CanvasView.BitmapLayer?) : (Int) -> Unit {
    override fun invoke(value: Int) {
        layer?.alpha = value
    }
}
