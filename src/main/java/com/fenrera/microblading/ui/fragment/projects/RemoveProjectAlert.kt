/*
 * Anko alert builder block that confirms project removal. Cancel just dismisses the dialog, while
 * Yes hands off to DeleteAction, which starts deletion through the editor's presenter.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder

class RemoveProjectAlert(val fragment: ProjectEditorFragment) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.title = "Remove project"
        builder.message = "Are you sure?"
        builder.negativeButton("Cancel", DismissAction)
        builder.positiveButton("Yes", DeleteAction(
                fragment))
    }
}
