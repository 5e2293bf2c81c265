/*
 * Lays out checkable buttons in a row and makes them act as a single-choice tool bar. Each added
 * child gets a click handler: clicking an unchecked tool reports it through onCheckChangeListener
 * and then checks it, while clicking the already checked tool, areaBtn or addKeyPointBtn reports
 * it through onDoubleClickListener. check() keeps at most one tool checked by tracking its id in
 * lastChecked.
 */
package com.fenrera.microblading.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fenrera.microblading.R

class ToolsPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    var onCheckChangeListener: ((Int) -> Unit)? = null
    var onDoubleClickListener: ((Int) -> Unit)? = null
    var lastChecked: Int? = null
    init {
        orientation = HORIZONTAL
    }

    /**
     * Every child must be a CheckableLinearLayout, or adding it throws a ClassCastException here.
     */
    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        (view as CheckableLinearLayout).setOnClickListener {
            // These two buttons act as plain actions and never become the checked tool
            if (view.id != R.id.areaBtn && view.id != R.id.addKeyPointBtn) {
                if (view.isChecked) {
                    onDoubleClickListener?.invoke(view.id)
                } else {
                    onCheckChangeListener?.invoke(view.id)
                    // The listener runs before check(), so it still sees the previous lastChecked.
                    check(view.id)
                }
            } else {
                onDoubleClickListener?.invoke(view.id)
            }
        }
    }

    fun check(id: Int) {
        // Checking the id that is already checked changes nothing.
        if (lastChecked == null || lastChecked != id) {
            lastChecked?.let {
                findViewById<CheckableLinearLayout>(it).isChecked = false
            }
            findViewById<CheckableLinearLayout>(id).isChecked = true
            lastChecked = id
        }
    }
}
