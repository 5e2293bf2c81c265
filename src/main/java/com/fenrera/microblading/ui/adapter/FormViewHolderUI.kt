/*
 * Builds a plain form row with Anko. It has no drag handle and keeps only the title inside a
 * container. The outer row has 24dp side padding and the theme's selectable background for pressed
 * feedback. The container and title ids match the ones FormViewHolder looks up, so that holder can
 * bind this layout.
 */
package com.fenrera.microblading.ui.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.utils.getTextColorPrimary
import org.jetbrains.anko.*

class FormViewHolderUI : AnkoComponent<ViewGroup> {
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            linearLayout {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                backgroundResource = outValue.resourceId
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                horizontalPadding = dip(24)

                linearLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    id = R.id.container1
                    textView {
                        id = R.id.formItemTitle
                        gravity = Gravity.CENTER_VERTICAL
                        textColor = getTextColorPrimary()
                        textSize = 16f
                    }.lparams(width = matchParent, height = wrapContent, weight = 0.10f)
                }.lparams(width = matchParent, height = dip(48))

            }
        }
    }
}
