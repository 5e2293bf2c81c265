/*
 * Saves the drawn outline as the client signature through the presenter, then relabels the form's
 * button as added.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.widget.Button
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.canvasView.CanvasView

internal suspend fun DocumentFormFragment.saveSignature(canvasView: CanvasView, themedButton: Button) {
    documentFormPresenter.addSignature(canvasView.saveOutline().photo)
    // This runs only after addSignature returns, so the label changes after the presenter has been
    // handed the image.
    themedButton.text = getString(R.string.added)
}
