/*
 * Saves the drawn outline as the witness signature through the presenter, then sets the button
 * label to added.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.widget.Button
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.canvasView.CanvasView

internal suspend fun DocumentFormFragment.saveWitnessSignature(canvasView: CanvasView, themedButton: Button) {
    documentFormPresenter.addWitnessSignature(canvasView.saveOutline().photo)
    // The label is set only after addWitnessSignature returns to this coroutine.
    themedButton.setText(R.string.added)
}
