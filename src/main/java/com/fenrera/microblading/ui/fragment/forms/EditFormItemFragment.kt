/*
 * Shows a screen for editing one form item: a multi-line text field and a switch that marks the
 * item as an input item, built in code with the Anko DSL. Moxy injects EditFormItemPresenter,
 * which pushes an item in through showItem, and the fragment writes the item's text and type into
 * the two views. The layout builder stores those two views in the fragment's lateinit fields while
 * the view is being created, so showItem and the save action only work after onCreateView has run.
 * Choosing the save menu action hands the current text and switch state back to the presenter.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.animation.LayoutTransition
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.FormItemType
import com.fenrera.microblading.presentation.forms.presenter.EditFormItemPresenter
import com.fenrera.microblading.presentation.forms.view.EditFormItemView
import com.fenrera.microblading.ui.view.utils.getTextColorPrimary
import com.fenrera.microblading.ui.view.utils.getTextColorSecondary

import moxy.MvpFragment
import moxy.presenter.InjectPresenter

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.switch
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.cardview.v7.cardView

class EditFormItemFragment : MvpFragment(), EditFormItemView {

    /**
     * Assigned by the bind method of the matching presenters binder, not by this class.
     */
    @InjectPresenter
    lateinit var editFormItemPresenter: EditFormItemPresenter

    // View references will be needed for read data from e.g. text fields
    lateinit var editText: EditText
    /**
     * Like editText, this is assigned from inside the layout builder, so reading either field
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var switch: Switch

    override fun saving(isSaving: Boolean) {
    }

    /**
     * The text goes into the field, and the switch is on only when the type is FormItemType.input;
     * any other type turns it off.
     */
    override fun showItem(item: FormItem) {
        editText.setText(item.text)
        switch.isChecked = item.type == FormItemType.input
    }

    /**
     * Builds the whole view tree in code and ignores the given inflater and container, so the root
     * is not attached to the container here.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EditFormItemFragmentUI().createView(AnkoContext.create(activity, this))
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.edit_form_item_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            R.id.action_save -> {
                // Reads the live view state at the moment of the tap: for example, the text Name
                // with the switch on sends Name and true, the same state showItem produces for an
                // input-type item named Name.
                editFormItemPresenter.save(editText.text.toString(), switch.isChecked)
                return true
            }
        }
        // Any other item, including a null one, falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is never invoked, and the save
        // action never appears.
        setHasOptionsMenu(true)
    }

    inner class EditFormItemFragmentUI : AnkoComponent<EditFormItemFragment> {
        /**
         * The builder nests a coordinator, a scroll view and vertical layouts down to one card,
         * which holds the two labels, the text field and the switch row.
         */
        override fun createView(ui: AnkoContext<EditFormItemFragment>) = with(ui) {
            coordinatorLayout {
                backgroundResource = R.color.material_grey_100
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                nestedScrollView {

                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                    verticalLayout {
                        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

                        ankoView({ LinearLayout(it) }, 0) {
                            // CHANGING transitions animate this container's size when a child's
                            // size changes, such as the text field growing with more lines. The
                            // same setting is repeated on the inner layout and on the card, so the
                            // change animates at each level.
                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }
                            orientation = LinearLayout.VERTICAL

                            verticalLayout {
                                layoutTransition = LayoutTransition().apply {
                                    enableTransitionType(LayoutTransition.CHANGING)
                                }
                                verticalPadding = dip(8)
                                // Turning off clipping lets the card's elevation shadow draw into
                                // the 8dp vertical padding instead of being cut off at the layout
                                // edges.
                                clipChildren = false
                                clipToPadding = false

                                cardView {
                                    layoutTransition = LayoutTransition().apply {
                                        enableTransitionType(LayoutTransition.CHANGING)
                                    }
                                    setCardBackgroundColor(0xFFFFFF)
                                    // dip converts 2dp to pixels for the current screen density,
                                    // and the result is made a float because cardElevation takes a
                                    // float.
                                    cardElevation = dip(2).toFloat()

                                    verticalLayout {
                                        id = R.id.forms_request_card
                                        verticalPadding = dip(16)
                                        backgroundResource = R.color.white

                                        textView(R.string.add_text) {
                                            textSize = 16f
                                            textColor = getTextColorPrimary()
                                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        }.lparams(width = matchParent, height = wrapContent) {
                                            horizontalMargin = dip(24)
                                            topMargin = dip(8)
                                        }

                                        textView(R.string.checkbox_added_automatically) {
                                            textSize = 14f
                                            textColor = getTextColorSecondary()
                                        }.lparams(width = matchParent, height = wrapContent) {
                                            bottomMargin = dip(16)
                                            horizontalMargin = dip(24)
                                        }

                                        editText {
                                            // Anchors text to the top-left corner of a box that
                                            // stays at least seven lines tall.
                                            gravity = Gravity.TOP or Gravity.LEFT
                                            padding = dip(24)
                                            // The ARGB literal is larger than the Int range, so
                                            // Kotlin types it as Long, and toInt() is needed for
                                            // the colour property.
                                            backgroundColor = 0xFFEEEEEE.toInt()
                                            // Inside this builder a plain this is the EditText, so
                                            // the qualified this is needed to reach the fragment's
                                            // field.
                                            this@EditFormItemFragment.editText = this
                                            minLines = 7
                                            // Adds no extra pixels and multiplies the line height
                                            // by 1.2, so a 20px line becomes 24px.
                                            setLineSpacing(0f, 1.2f)
                                        }

                                        linearLayout {
                                            horizontalPadding = dip(24)
                                            topPadding = 16
                                            gravity = Gravity.CENTER_VERTICAL

                                            textView(R.string.add_textfield_for_comment) {
                                                textSize = 16f
                                                textColor = getTextColorPrimary()
                                            }.lparams(width = matchParent, height = wrapContent, weight = 0.1f)

                                            switch {
                                                this@EditFormItemFragment.switch = this
                                            }.lparams(width = wrapContent, height = wrapContent)
                                        }
                                    }
                                }.lparams(width = matchParent, height = wrapContent)
                            }
                        }

                    }
                }
            }
        }
    }
}
