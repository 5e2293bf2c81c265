/*
 * View callback that passes each view to the enabling helper with a check that holds only while
 * the fragment's canvas is unlocked.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.view.View
import com.fenrera.microblading.ui.view.utils.enabling

internal class ViewEnablingAction(private val fragment: ProjectEditorFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        view.enabling(EnablingCheck(fragment))
    }
}
