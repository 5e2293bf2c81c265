/*
 * Builds the screen for editing a form and links its views to an EditFormPresenter. onCreateView
 * runs the inner EditFormFragmentUI, which builds the whole layout in code and assigns the
 * lateinit view fields and the adapter. The EditFormView methods then write values into those
 * fields, so they can only run after the view has been built. User input goes back to the
 * presenter in two ways: headline and switch edits go into presenter streams, while language
 * picks, item moves, removals, clicks and the menu's done action call presenter callbacks. Form
 * items sit in a list wrapped for drag-and-drop and swipe.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.textfield.TextInputLayout
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.jakewharton.rxbinding2.widget.textChanges
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.Language
import com.fenrera.microblading.presentation.forms.presenter.EditFormPresenter
import com.fenrera.microblading.presentation.forms.view.EditFormView
import com.fenrera.microblading.ui.adapter.FormItemsAdapter
import com.fenrera.microblading.ui.view.utils.TextRow
import com.fenrera.microblading.ui.view.utils.attrToResource
import com.fenrera.microblading.ui.view.utils.bindTo
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.textColorPrimary
import com.fenrera.microblading.ui.view.utils.textColorSecondary

import moxy.MvpFragment
import moxy.presenter.InjectPresenter

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.selector
import org.jetbrains.anko.switch
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.nestedScrollView

class EditFormFragment : MvpFragment(), EditFormView {

    /**
     * These four fields are set only while createView builds the layout; reading any of them
     * earlier throws, since a lateinit property has no default value.
     */
    lateinit var formHeadlineInputLayout: TextInputLayout
    lateinit var clientPhotoIdSwitch: Switch
    lateinit var languageTextView: TextView
    lateinit var adapter: FormItemsAdapter

    /**
     * Moxy fills this through EditFormFragment$$PresentersBinder, which creates an
     * EditFormPresenter and assigns it here. createView subscribes to its streams and callbacks,
     * so it must already be bound when onCreateView runs.
     */
    @InjectPresenter
    lateinit var presenter: EditFormPresenter

    /**
     * Each label is the language's emoji, four spaces, then its name. A pick passes the Language
     * object itself, not its label, to the presenter.
     */
    override fun showLanguageDialog(languages: List<Language>) {
        // Labels keep the order of languages, so the clicked position indexes straight back into the
        // same list.
        activity.selector(
                "Language",
                languages.map { "${it.emoji}    ${it.name}" }
        ) { _, position ->
            presenter.onLanguageSelected(languages[position])
        }
    }

    override fun showLanguage(name: String?) {
        languageTextView.text = name
    }

    override fun showAllowUser(value: Boolean) {
        // Compares first, so an unchanged value leaves the switch untouched.
        if (clientPhotoIdSwitch.isChecked != value) {
            clientPhotoIdSwitch.isChecked = value
        }
    }

    override fun showHeadline(text: String?) {
        formHeadlineInputLayout.bindTo(text)
    }

    /**
     * Goes to the inner FormItemsAdapter, which sits beneath the swipe and drag-drop wrappers that
     * the RecyclerView actually holds.
     */
    override fun showFormItems(items: List<FormItem>) {
        adapter.showFormItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu is not called, so the done item
        // would never appear in the menu.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // The safe call means a null inflater leaves the menu unchanged.
        inflater?.inflate(R.menu.edit_form_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the done item is handled here, and it returns true to stop further dispatch. Any
        // other id, or a null item, falls through to the default handling.
        when (item?.itemId) {
            R.id.done -> {
                presenter.done()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses activity as the context and this fragment as the owner. The container and saved
        // state are ignored. Each call creates new views and a new adapter and reassigns the
        // lateinit fields to them.
        return EditFormFragmentUI().createView(AnkoContext.create(activity, this))
    }


    /**
     * Inner, so that while it builds views it can assign the fragment's fields and reach its
     * presenter.
     */
    inner class EditFormFragmentUI : AnkoComponent<EditFormFragment> {
        override fun createView(ui: AnkoContext<EditFormFragment>) = with(ui) {
            coordinatorLayout {
                backgroundResource = R.color.material_grey_100
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                nestedScrollView() {
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                    verticalLayout {
                        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

                        ankoView({ LinearLayout(it) }, theme = 0) {
                            // Enabling CHANGING makes the container also animate its bounds when a
                            // child changes size, not only when children are added or removed. The
                            // same transition is set on the two layers below.
                            layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
                            orientation = LinearLayout.VERTICAL

                            verticalLayout {
                                layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
                                verticalPadding = dip(8)
                                // With clipping off, children may draw past this layout's bounds
                                // and into its 8dp vertical padding.
                                clipChildren = false
                                clipToPadding = false

                                cardView {
                                    layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
                                    setCardBackgroundColor(0xFFFFFF)
                                    cardElevation = dip(2).toFloat()

                                    verticalLayout {
                                        id = R.id.expandableFrameLayout
                                        verticalPadding = dip(16)
                                        backgroundResource = R.color.white

                                        textView("Form settings") {
                                            textSize = 16f
                                            textColor = textColorPrimary
                                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(24)
                                            topMargin = dip(8)
                                            bottomMargin = dip(16)
                                        }

                                        // TextRow is assigned to a TextInputLayout field, so it is
                                        // one. If it has an edit text, each change after the
                                        // initial value goes to presenter.formHeadlineTextChanges.
                                        // If editText is null, the safe calls skip the
                                        // subscription.
                                        formHeadlineInputLayout = ankoView({ TextRow(it) }, theme = 0) {
                                            editText?.textChanges()?.skipInitialValue()?.subscribe(presenter.formHeadlineTextChanges)
                                            hint = context.getString(R.string.form_headline)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(16)
                                        }

                                        linearLayout {
                                            gravity = Gravity.CENTER_VERTICAL
                                            val padding = dip(18)
                                            setPadding(padding, padding, padding, padding)

                                            textView {
                                                textSize = 16f
                                                textColor = textColorPrimary
                                                text = context.getString(R.string.field_for_cliend_id_photo)
                                            }.lparams(matchParent, wrapContent, weight = 0.1f)

                                            clientPhotoIdSwitch = switch {
                                                // Like the headline, only the user's changes reach
                                                // the presenter; the form's own value is shown by
                                                // showAllowUser.
                                                checkedChanges().skipInitialValue().subscribe(presenter.clientIdPhotoChanges)
                                            }.lparams(wrapContent, wrapContent)
                                        }

                                        // The whole row is the click target.
                                        // selectableItemBackground resolves the theme's touch
                                        // feedback for it, and a click calls
                                        // presenter.onLanguageClicked.
                                        linearLayout {
                                            onClick { presenter.onLanguageClicked() }
                                            backgroundResource = ui.ctx.attrToResource(android.R.attr.selectableItemBackground)
                                            orientation = LinearLayout.HORIZONTAL
                                            val padding = dip(18)
                                            setPadding(padding, padding, padding, padding)
                                            gravity = Gravity.CENTER_VERTICAL


                                            textView {
                                                textSize = 16f
                                                textColor = textColorPrimary
                                                text = context.getString(R.string.language)
                                            }.lparams(matchParent, wrapContent, weight = 0.1f)

                                            // Shows "English" until showLanguage replaces the
                                            // text. The also block keeps this view in
                                            // languageTextView so that showLanguage can reach it.
                                            textView("English") {
                                                textSize = 16f
                                                textColor = textColorSecondary
                                            }.lparams(wrapContent, wrapContent).also {
                                                languageTextView = it
                                            }

                                        }


                                        // A 1dp divider, drawn in black at 12% alpha, with 16dp of
                                        // margin above and below.
                                        view {
                                            backgroundColor = Color.BLACK
                                            alpha = 0.12f
                                        }.lparams(matchParent, dip(1)) {
                                            verticalMargin = dip(16)
                                        }

                                        textView("Edit form items") {
                                            textSize = 16f
                                            textColor = textColorPrimary
                                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(24)
                                            topMargin = dip(8)
                                            bottomMargin = dip(16)
                                        }

                                        // The three managers and the wrapped adapter are created
                                        // inside this block, so each call to createView builds a
                                        // fresh set tied to this RecyclerView.
                                        recyclerView {
                                            id = R.id.recyclerView
                                            // The list does not scroll by itself. The enclosing
                                            // nestedScrollView scrolls it together with the rest
                                            // of the card.
                                            isNestedScrollingEnabled = false
                                            val mRecyclerViewTouchActionGuardManager = RecyclerViewTouchActionGuardManager()
                                            // With this flag on, the guard also intercepts
                                            // vertical scrolling while an item animation is
                                            // running.
                                            mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true)
                                            mRecyclerViewTouchActionGuardManager.isEnabled = true

                                            val mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
                                            val mRecyclerViewSwipeManager = RecyclerViewSwipeManager()

                                            // Qualified with this@EditFormFragment because inside
                                            // this block a bare adapter means the RecyclerView's
                                            // own property, which is set to the wrapped adapter
                                            // below. Moves go to presenter.onItemMoved. A long
                                            // click first opens a confirmation: only Delete calls
                                            // onDeleteFormItem, and Cancel does nothing.
                                            this@EditFormFragment.adapter = FormItemsAdapter(presenter.onItemMoved).also {
                                                it.onRemoveItem = presenter.removeFormItem
                                                it.onFormItemClicked = presenter.onFormItemClicked
                                                it.onNewFormItemClicked = presenter.onNewFormItemClicked
                                                it.onFormItemLongClicked = { item ->
                                                    alert(getString(R.string.are_you_sure), "Delete ${item.text}") {
                                                        negativeButton("Cancel") {

                                                        }
                                                        positiveButton("Delete") {
                                                            presenter.onDeleteFormItem(item)
                                                        }
                                                        show()
                                                    }
                                                }
                                            }

                                            // Drag-drop wraps the item adapter and swipe wraps
                                            // that. The RecyclerView gets the outer wrapper, while
                                            // showFormItems keeps writing to the inner
                                            // FormItemsAdapter.
                                            val mWrappedAdapter =
                                                    mRecyclerViewSwipeManager.createWrappedAdapter(
                                                            mRecyclerViewDragDropManager.createWrappedAdapter(this@EditFormFragment.adapter)
                                                    )

                                            val animator = DraggableItemAnimator()

                                            // Dragging starts on touch, without waiting for a long
                                            // press.
                                            mRecyclerViewDragDropManager.setInitiateOnTouch(true)
                                            // Turns off change animations, so a changed item is
                                            // rebound without the animator's change animation.
                                            animator.supportsChangeAnimations = false

                                            layoutManager = LinearLayoutManager(ui.ctx)
                                            adapter = mWrappedAdapter
                                            itemAnimator = animator

                                            // The managers are attached only after the layout
                                            // manager, the wrapped adapter and the animator are in
                                            // place, with the touch guard attached first.
                                            mRecyclerViewTouchActionGuardManager.attachRecyclerView(this)
                                            mRecyclerViewSwipeManager.attachRecyclerView(this)
                                            mRecyclerViewDragDropManager.attachRecyclerView(this)
                                        }
                                    }
                                }.lparams(matchParent, wrapContent)
                            }
                        }
                    }
                }

            }
        }
    }


}
