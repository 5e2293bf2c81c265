/*
 * Keeps one tint and applies it to every RadioButton child, both those present when it is set and
 * those added later.
 */
package com.fenrera.microblading.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A row of radio buttons shown in one tint colour.
 */
class SegmentedGroup(context: Context) : RadioGroup(context) {

    private var tint: ColorStateList? = null

    fun setTintColor(color: Int) {
        tint = ColorStateList.valueOf(color)
        for (i in 0 until childCount) tintChild(getChildAt(i))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        tintChild(child)
    }

    private fun tintChild(child: View) {
        // No tint exists until setTintColor, so children added earlier stay untinted until then;
        // other views are skipped.
        val tint = tint ?: return
        if (child is RadioButton) {
            child.buttonTintList = tint
            child.setTextColor(tint)
        }
    }
}
