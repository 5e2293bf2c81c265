/*
 * Wraps a single CanvasView in an inner LinearLayout so that a drawing surface can be placed as a
 * row; theme 0 keeps the surrounding context's theme.
 */
package com.fenrera.microblading.ui.view.utils

import android.content.Context
import android.widget.LinearLayout
import com.fenrera.microblading.ui.view.canvasView.CanvasView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.linearLayout

class SignatureRow @JvmOverloads constructor(
        context: Context
) : LinearLayout(context) {

    init {
        UI{
            linearLayout {
                ankoView({ CanvasView(it) }, theme = 0) {}
            }
        }
    }
}
