/*
 * Builds the body of the client signature dialog inside an alert builder. A linear layout holds a
 * drawing canvas sized by widthProcent(70) and heightProcent(30) and starts with the outline pen
 * tool selected. The positive button passes that canvas to the save handler. The negative button
 * only dismisses the dialog.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface
import android.widget.Button
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.canvasView.CanvasView
import com.fenrera.microblading.ui.view.canvasView.figure.Tool
import com.fenrera.microblading.ui.view.utils.heightProcent
import com.fenrera.microblading.ui.view.utils.widthProcent
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.customView
import org.jetbrains.anko.linearLayout

internal fun DocumentFormFragment.signatureDialogView(themedButton: Button): (AlertBuilder<DialogInterface>).() -> Unit = {
    customView {
        linearLayout {
            // Theme id 0 means no extra theme wrapper; the canvas reference is kept for the save
            // callback.
            val canvasView = ankoView({ CanvasView(it) }, 0) {
                select(Tool.outLinePan)
            }.lparams(widthProcent(70), heightProcent(30))
            // The click handler captures this exact canvas, so it saves what was drawn in this
            // dialog instance.
            positiveButton(getString(R.string.done), saveSignatureClick(canvasView, themedButton))
            negativeButton(getString(R.string.cancel), dismissAction)
        }
    }
}
