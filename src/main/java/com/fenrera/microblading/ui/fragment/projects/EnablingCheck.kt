/*
 * Reports whether the fragment's canvas view is unlocked, so controls can follow the canvas lock
 * state.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.canvasView.CanvasView

internal class EnablingCheck(private val fragment: ProjectEditorFragment) : () -> Boolean {
    /**
     * requireView throws if the fragment has no view yet, so this check must run only while the
     * view exists.
     */
    override fun invoke(): Boolean =
            !fragment.requireView().findViewById<CanvasView>(R.id.canvasView).locked
}
