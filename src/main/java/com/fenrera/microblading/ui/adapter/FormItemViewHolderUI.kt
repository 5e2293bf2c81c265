/*
 * Builds the view tree for one draggable form row in code, using Anko instead of XML. The outer
 * horizontal row takes the theme's selectable background, so touches get the platform's pressed
 * feedback. It holds an inner container with a title text and a reorder handle icon. The ids set
 * here are how a view holder finds the title, the container and the handle after inflation.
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

class FormItemViewHolderUI : AnkoComponent<ViewGroup> {
    override fun createView(ui: AnkoContext<ViewGroup>): View {
        return with(ui) {
            linearLayout {
                val outValue = TypedValue()
                // Passing true resolves any reference in the theme attribute, so
                // outValue.resourceId holds the drawable to use as the background.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                backgroundResource = outValue.resourceId
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                linearLayout {
                    verticalPadding = dip(8)
                    gravity = Gravity.TOP
                    id = R.id.container1
                    textView {
                        id = R.id.formItemTitle
                        gravity = Gravity.CENTER_VERTICAL
                        textColor = getTextColorPrimary()
                        textSize = 16f
                        horizontalPadding = dip(24)
                    }.lparams(width = matchParent, height = wrapContent, weight = 0.10f)
                    imageView {
                        // An alpha of 0.38 dims the handle icon so it sits behind the title text.
                        alpha = .38f
                        id = R.id.dragHandleView
                        val padding = dip(8)
                        setPadding(padding, padding, padding, padding)
                        setImageResource(R.drawable.ic_reorder_black_24dp)
                    }.lparams(width = dip(40), height = dip(40)) {
                        rightMargin = dip(24)
                    }
                }.lparams(width = matchParent, height = wrapContent)
            }
        }
    }
}
