/*
 * Dialog click handler that starts the client signature save in a coroutine on the main thread and
 * returns immediately.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface
import android.widget.Button
import com.fenrera.microblading.ui.view.canvasView.CanvasView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun DocumentFormFragment.saveSignatureClick(canvasView: CanvasView, themedButton: Button): (DialogInterface) -> Unit = {
    MainScope().launch {
        saveSignature(canvasView, themedButton)
    }
}
