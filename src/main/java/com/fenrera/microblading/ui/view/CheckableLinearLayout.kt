/*
 * Holds the checked flag and mirrors it into the selected state, the background and the drawable
 * state, so selectors using state_checked or state_selected follow it.
 */
package com.fenrera.microblading.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A tool button of a ToolsPanelView: a LinearLayout that can be checked; a checked one is
 * highlighted.
 */
class CheckableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Checkable {

    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Returning on an unchanged value skips needless redraws.
        if (this.checked == checked) return
        this.checked = checked
        isSelected = checked
        // Zero clears the highlight to transparent.
        setBackgroundColor(if (checked) HIGHLIGHT else 0)
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !checked
    }

    private companion object {
        const val HIGHLIGHT = 0x337600AE
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot holds state_checked; without it mergeDrawableStates would overrun the
        // array.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
