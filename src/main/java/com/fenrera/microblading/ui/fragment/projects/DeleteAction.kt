/*
 * Dialog button callback that asks the editor fragment's presenter to start deleting the project.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.content.DialogInterface

class DeleteAction(val fragment: ProjectEditorFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.projectEditorPresenter.startDelete()
    }
}
