/*
 * Slider callback that stores the value as the shared Microblading blur, then invalidates the
 * preview so it redraws with it.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.ui.view.canvasView.PreviewViewCanvas
import com.fenrera.microblading.ui.view.canvasView.drawers.Microblading
import kotlin.jvm.internal.Ref

internal class MicrobladingPanelBlurListener(private val preview: Ref.ObjectRef<PreviewViewCanvas>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        Microblading.blur = value
        // The shared reference is read on each call, so a preview set later is still redrawn; a
        // null one only skips the redraw.
        preview.element?.invalidate()
    }
}
