/*
 * Builds a tappable row with a checkbox on the left, a label to its right and a text input beneath
 * them that starts hidden. A tap anywhere on the row toggles the checkbox. The text property reads
 * and writes the label directly and keeps no state of its own.
 */
package com.fenrera.microblading.ui.view.utils

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.fenrera.microblading.R
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.design.textInputLayout

class FieldRow(context: Context):LinearLayout(context) {

    lateinit var checkBox: CheckBox
    lateinit var textView: TextView
    lateinit var additionalInputLayout: TextInputLayout

    init {
        UI {
            relativeLayout {
                verticalPadding = dip(8)
                // Applies the resource that attrToResource returns for the theme's
                // selectableItemBackground attribute, so the whole row can show press feedback.
                backgroundResource = context.attrToResource(R.attr.selectableItemBackground)

                checkBox = checkBox {
                    // The label's rightOf rule finds this view by R.id.checkbox, and the input's
                    // below rule finds the label by R.id.text, so both ids must stay.
                    id = R.id.checkbox
                    minHeight = dip(40)
                    gravity = Gravity.CENTER_VERTICAL
                }.lparams {
                    width = wrapContent
                    // A fixed 40dp height matches the label's 40dp minimum, and both are centered
                    // vertically, so the box lines up with a one-line label; longer labels grow
                    // downward while the box stays at the top.
                    height = dip(40)
                    alignParentLeft()
                    alignParentTop()
                    horizontalMargin = dip(16)
                }

                textView = textView {
                    id = R.id.text
                    minHeight = dip(40)
                    gravity = Gravity.CENTER_VERTICAL
                    textColor = getTextColorPrimary()
                    textSize = 14f
                    setLineSpacing(0f,1.2f)
                }.lparams {
                    // With rightOf and alignParentRight, matchParent fills from the checkbox's
                    // right side to 16dp short of the row's right edge.
                    width = matchParent
                    height = wrapContent
                    rightOf(R.id.checkbox)
                    alignParentTop()
                    alignParentRight()
                    rightMargin = dip(16)
                }

                additionalInputLayout = textInputLayout {
                    hint = ctx.getString(R.string.write)
                    editText {
                        inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    }
                    // The input is created with gone() applied. Nothing in this class changes
                    // that, so showing it is left to whoever holds additionalInputLayout.
                    gone()
                }.lparams {
                    alignParentRight()
                    alignParentLeft()
                    below(R.id.text)
                    alignParentBottom()
                    setMargins(dip(16), 0, dip(16), dip(16))
                }

                // The receiver here is the relative layout, so a tap anywhere on the row toggles
                // the box. Taps on the checkbox itself are handled by the checkbox, not by this
                // listener, so they toggle it only once.
                setOnClickListener {
                    checkBox.toggle()
                }
            }

        }
    }

    var text:CharSequence
        get() = textView.text
        set(value) {
            textView.text = value
        }
}
