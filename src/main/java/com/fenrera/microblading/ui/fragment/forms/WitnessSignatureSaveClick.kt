/*
 * Click handler that launches the witness signature save on the main dispatcher without blocking
 * the dialog callback.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface
import android.widget.Button
import com.fenrera.microblading.ui.view.canvasView.CanvasView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun DocumentFormFragment.saveWitnessSignatureClick(canvasView: CanvasView, themedButton: Button): (DialogInterface) -> Unit = {
    MainScope().launch {
        saveWitnessSignature(canvasView, themedButton)
    }
}
