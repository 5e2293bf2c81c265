/*
 * Dialog callback that ignores the dialog it receives and asks the fragment's project editor
 * presenter to start its delete flow.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.content.DialogInterface

internal class BackPressedDeleteAction(private val fragment: ProjectEditorFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.projectEditorPresenter.startDelete()
    }

}
