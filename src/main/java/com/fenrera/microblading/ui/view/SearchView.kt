/*
 * A text field with a search icon on the left. Once it holds text, a clear icon appears on the
 * right. Touching the right-hand strip clears the text and then runs rightDrawableClickCallback.
 */
package com.fenrera.microblading.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.fenrera.microblading.R

class SearchView(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet) {

    /**
     * Defaults to a no-op, so clearing works without a callback.
     */
    var rightDrawableClickCallback = {}


    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text.isNullOrEmpty()) {
            this@SearchView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_search_24, 0, 0, 0)
        } else {
            this@SearchView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_search_24, 0, R.drawable.ic_baseline_close_24, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The strip runs from width - totalPaddingRight to the right edge and includes the
        // drawable and its padding. Every touch there is consumed, even when no icon is shown.
        return if (event != null && event.x >= this@SearchView.width - this@SearchView.totalPaddingRight) {
            // Only the release clears the text, so one tap clears once.
            if (event.action == MotionEvent.ACTION_UP) {
                this@SearchView.text?.clear()
                rightDrawableClickCallback()
            }
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
