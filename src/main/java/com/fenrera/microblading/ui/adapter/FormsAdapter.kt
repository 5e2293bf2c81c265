/*
 * Shows the user's forms as swipeable rows, followed by two fixed rows: one for adding a new form
 * and one for adding a form from the library. Every position at or past mutableData.size is
 * treated as one of those two rows, both when picking a view type and when building a placeholder
 * Form in getItem. Swiping a form row away removes it only after the slide animation ends, and
 * onFormRemove is told first. showUserForms, addItem and the swipe removal each change mutableData
 * and then call notifyDataSetChanged, so every visible row is bound again.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault
import com.fenrera.microblading.domain.documents.model.Form

/**
 * getItemViewType picks these by position and onCreateViewHolder maps them back; any type other
 * than SHOW_ADD_FORM or SHOW_FORM gets the library holder.
 */
private const val SHOW_FORM = 0
private const val SHOW_ADD_FORM = 1
private const val SHOW_ADD_FORM_FROM_LIBRARY = 2

class FormsAdapter(
    val onFormRemove: (Form, Int) -> Unit,
    val onFormClicked: (Form) -> Unit,
    val onFormLongClicked: (Form, Int) -> Boolean,
    val onNewFormClicked: () -> Unit,
    val onLibraryFormClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    SwipeableItemAdapter<RecyclerView.ViewHolder> {

    /**
     * Returns the same backing list, not a copy, so callers see later changes.
     */
    val data: List<Form>
        get() = mutableData

    /**
     * Label for the library row; setTemplateFormLibraryText replaces it and redraws only that row.
     */
    private var templateLibraryFormText: String = "Add template form library"

    private val mutableData: MutableList<Form> = mutableListOf()

    override fun onSwipeItem(holder: RecyclerView.ViewHolder, position: Int, result: Int): SwipeResultAction {
        // Only a cancelled swipe leaves the row in place; any other result, right swipes included,
        // gets the removal action for that position.
        return when (result) {
            SwipeableItemConstants.RESULT_CANCELED -> SwipeResultActionDefault()
            else -> MySwipeResultActionRemoveItem(position)
        }
    }

    /**
     * The two trailing rows ("add new" and "add from library") cannot be swiped; every form row
     * gets the same swipe reaction.
     */
    override fun onGetSwipeReactionType(holder: RecyclerView.ViewHolder, position: Int, x: Int, y: Int): Int {
        // Example: 3 forms give itemCount 5, so positions 3 and 4 cannot be swiped, while
        // positions 0 to 2 can.
        return if (position >= itemCount - 2)
            SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY
        else SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H
    }

    override fun onSetSwipeBackground(holder: RecyclerView.ViewHolder, position: Int, type: Int) {}

    override fun onSwipeItemStarted(holder: RecyclerView.ViewHolder, position: Int) {}

    init {
        // Stable ids make RecyclerView rely on getItemId, which is why the trailing rows need
        // their own ids.
        this.setHasStableIds(true)
    }

    fun showUserForms(forms: Iterable<Form>) {
        mutableData.clear()
        mutableData.addAll(forms)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is checked first. With 2 forms, itemCount is 4: position 3 is the
        // library row, 2 is the add row, and 0 to 1 are forms. With no forms, position 1 is the
        // library row and 0 is the add row.
        return when (position) {
            itemCount - 1 -> SHOW_ADD_FORM_FROM_LIBRARY
            itemCount - 2 -> SHOW_ADD_FORM
            else -> SHOW_FORM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SHOW_ADD_FORM -> AddNewTemplateViewHolder(parent)
            SHOW_FORM -> FormViewHolder(parent)
            else -> AddLibraryTemplateViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click lambdas capture the position given at bind time and look up the form only when
        // clicked.
        if (holder is FormViewHolder) {
            holder.title.text = getItem(position).title
            holder.itemView.setOnClickListener { onFormClicked(getItem(position)) }
            holder.itemView.setOnLongClickListener { onFormLongClicked(getItem(position), position) }
        }
        if (holder is AddNewTemplateViewHolder) {
            holder.itemView.setOnClickListener { onNewFormClicked() }
        }
        if (holder is AddLibraryTemplateViewHolder) {
            holder.title.text = templateLibraryFormText
            holder.itemView.setOnClickListener { onLibraryFormClicked() }
        }
    }

    /**
     * The two extra rows are always counted, so the count is never below 2.
     */
    override fun getItemCount() = mutableData.size + 2
    /**
     * Stable ids are enabled, so each stored form's id should be unique; the trailing rows keep -2
     * and -1.
     */
    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    // the two trailing "add" rows get a placeholder form with a fixed negative id
    fun getItem(position: Int): Form {
        return when (position) {
            // Example: with itemCount 5, position 4 gives Form(-1) and position 3 gives Form(-2).
            itemCount - 1, itemCount - 2 -> Form(position - itemCount)
            else -> mutableData[position]
        }
    }

    fun addItem(position: Int, form: Form) {
        // position may range from 0 to mutableData.size; anything outside that range throws
        // IndexOutOfBoundsException.
        mutableData.add(position, form)
        notifyDataSetChanged()
    }

    /**
     * An inner class, so it can reach mutableData and onFormRemove; the position is fixed when the
     * swipe result is chosen.
     */
    inner class MySwipeResultActionRemoveItem(private val position: Int) :
        SwipeResultAction(SwipeableItemConstants.RESULT_SWIPED_LEFT) {
        override fun onSlideAnimationEnd() {
            super.onSlideAnimationEnd()
            // The callback runs before removeAt, so getItem still returns the swiped form.
            onFormRemove(getItem(position), position)
            mutableData.removeAt(position)
            notifyDataSetChanged()
        }
    }

    fun setTemplateFormLibraryText(text: String) {
        templateLibraryFormText = text
        notifyItemChanged(itemCount - 1)
    }
}
