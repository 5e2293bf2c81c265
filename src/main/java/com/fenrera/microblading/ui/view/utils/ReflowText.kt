/*
 * Shrinks a text view's font until its text, measured as one line, fits the width inside the
 * padding. It never goes below a fixed floor. setupReflow hooks fit to every layout change of the
 * view, so a new width or text is measured again after layout.
 */
package com.fenrera.microblading.ui.view.utils

import android.util.TypedValue
import android.widget.TextView

/**
 * Keeps a label within its width: the text is made smaller, down to a minimum, until it fits.
 */
object ReflowText {

    private const val MIN_TEXT_SIZE_SP = 8f

    class ReflowableTextView(val textView: TextView)

    fun setupReflow(view: ReflowableTextView) {
        val textView = view.textView
        textView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> fit(textView) }
    }

    private fun fit(textView: TextView) {
        val available = textView.width - textView.paddingLeft - textView.paddingRight
        // Before the first layout the width is zero, so there is nothing to fit yet.
        if (available <= 0) return
        val min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, textView.resources.displayMetrics)
        var size = textView.textSize
        // Each step sets the size on the paint directly, so the next measureText sees it without a
        // relayout. The text only shrinks here and is never made larger again.
        while (size > min && textView.paint.measureText(textView.text.toString()) > available) {
            size -= 1f
            textView.paint.textSize = size
        }
        // Sizes here are already in pixels, so the result is applied in px.
        if (size != textView.textSize) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
