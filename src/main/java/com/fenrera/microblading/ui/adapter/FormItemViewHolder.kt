/*
 * A list row built from an Anko UI class that the advrecyclerview library can both swipe and drag.
 * The library stores drag flags through setDragStateFlags and reads them back through
 * getDragStateFlags. getDragState returns the same state object each time. The swipe library is
 * given the container view rather than the whole row. Title, container and drag handle are found
 * by id in the created view.
 */
package com.fenrera.microblading.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.bindView
import org.jetbrains.anko.AnkoContext

/**
 * A ViewHolder that is both swipeable and draggable.
 */
class FormItemViewHolder(parent: ViewGroup) :
    AbstractSwipeableItemViewHolder(FormItemViewHolderUI().createView(AnkoContext.create(parent.context, parent))),
    DraggableItemViewHolder {

    /* === Draggable item implementation === */
    
    private var mDragStateFlags: Int = 0

    override fun getDragStateFlags(): Int = mDragStateFlags

    /**
     * Created with the holder, so each row has exactly one DraggableItemState for its lifetime.
     */
    private val dragState = DraggableItemState()

    override fun getDragState(): DraggableItemState = dragState

    override fun setDragStateFlags(flags: Int) {
        mDragStateFlags = flags
    }

    /* === Swipeable item implementation === */

    override fun getSwipeableContainerView() = container

    /* === View references === */

    val title: TextView by bindView(R.id.formItemTitle)
    /**
     * Returned by getSwipeableContainerView as the view the swipe library works with.
     */
    val container: View by bindView(R.id.container1)
    val dragHandleView: View by bindView(R.id.dragHandleView)
}
