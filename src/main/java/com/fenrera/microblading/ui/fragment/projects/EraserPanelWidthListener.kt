/*
 * Slider callback that stores the new width in the shared Eraser settings, then asks the preview
 * canvas to redraw with it.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.ui.view.canvasView.PreviewViewCanvas
import com.fenrera.microblading.ui.view.canvasView.drawers.Eraser
import kotlin.jvm.internal.Ref

internal class EraserPanelWidthListener(private val preview: Ref.ObjectRef<PreviewViewCanvas>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        Eraser.width = value
        // The preview is read through the shared reference on each call, so a preview set after
        // this listener was built is still redrawn; while it is null, only the redraw is skipped.
        preview.element?.invalidate()
    }
}
