/*
 * Builds the body of the witness signature dialog and mirrors the client version. A linear layout
 * holds a canvas sized by widthProcent(70) and heightProcent(30) with the outline pen preselected.
 * Here the buttons take string resource ids directly. Done routes the canvas to the witness save
 * handler, and cancel only dismisses.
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

internal fun DocumentFormFragment.scriveWitnessSignatureDialogView(themedButton: Button): (AlertBuilder<DialogInterface>).() -> Unit = {
    customView {
        linearLayout {
            val canvasView = ankoView({ CanvasView(it) }, 0) {
                select(Tool.outLinePan)
            }.lparams(widthProcent(70), heightProcent(30))
            // Done hands the canvas to the witness handler, which later calls addWitnessSignature,
            // not addSignature.
            positiveButton(R.string.done, saveWitnessSignatureClick(canvasView, themedButton))
            negativeButton(R.string.cancel, dismissWitnessAction)
        }
    }
}
