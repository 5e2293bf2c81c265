/*
 * Builds in code the row that both add-template holders use. It is a padded, full-width horizontal
 * row with the theme's touch feedback, wrapping an inner container that holds a plus icon and a
 * title. The library flag only picks which string the title shows.
 */
package com.fenrera.microblading.ui.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import com.fenrera.microblading.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class AddNewTemplateViewHolderUI(val library: Boolean) : AnkoComponent<ViewGroup> {
    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        linearLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            val typedValue = TypedValue()
            // Resolves the theme attribute to a drawable resource id so the row shows the
            // platform's selectable press feedback; true follows references to the final resource.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            backgroundResource = typedValue.resourceId

            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            horizontalPadding = context.dip(24)
            verticalPadding = context.dip(24)
            linearLayout {
                // The holders look this id up as container and return it as the swipeable view, so
                // on swipe only this inner block slides.
                id = R.id.container
                gravity = Gravity.CENTER_VERTICAL
                imageView(R.drawable.add)
                        .lparams(width = wrapContent, height = wrapContent)
                textView {
                    textColor = resources.getColor(R.color.colorPrimary)
                    gravity = Gravity.CENTER
                    id = R.id.title
                    textSize = 16f
                    // library true gives add_lib_template, false gives add_new_template.
                    text = context.getString(if (library) R.string.add_lib_template else R.string.add_new_template)
                }
                        .lparams(width = matchParent, height = wrapContent, weight = 0.1f) {
                            horizontalMargin = this@linearLayout.dip(24)
                        }
            }
                    .lparams(width = matchParent, height = wrapContent)

        }
    }

}
