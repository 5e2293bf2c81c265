/*
 * Shows a list of form items followed by one trailing "Add new" row, with drag-to-reorder from the
 * advrecyclerview library. The real items live in data, but the adapter counts one extra position.
 * That last position gets view type 1, a blank FormItem from getItem, and is kept out of the
 * draggable range. A drag starts only when the touch lands on a row's handle. Each move reorders
 * data, then reports the moved item and its new index through onItemMoved. The owner sets the
 * nullable callback properties to react to clicks, long clicks, the "Add new" row and removals.
 */
package com.fenrera.microblading.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.FormItem

class FormItemsAdapter(
        private val onItemMoved: (FormItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeableItemAdapter<RecyclerView.ViewHolder>, DraggableItemAdapter<RecyclerView.ViewHolder> {
    var onFormItemClicked: ((FormItem) -> Unit)? = null
    var onRemoveItem: ((FormItem) -> Unit)? = null
    var onNewFormItemClicked: (() -> Unit)? = null
    var onFormItemLongClicked: ((FormItem) -> Unit)? = null
    /**
     * Holds only the real items, never the trailing row. showFormItems replaces the contents and
     * refreshes the list.
     */
    val data = mutableListOf<FormItem>()

    init {
        // Stable ids come from getItemId, so each row is tracked by its item's id rather than by
        // position while items move.
        setHasStableIds(true)
    }

    override fun onSwipeItemStarted(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onSetSwipeBackground(holder: RecyclerView.ViewHolder, position: Int, type: Int) {
    }

    override fun onItemDragStarted(position: Int) {
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {

    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return true
    }

    override fun onGetItemDraggableRange(holder: RecyclerView.ViewHolder, position: Int): ItemDraggableRange? {
        // Limits drops to the real items. With 3 items the range is 0..2, and the "Add new" row at
        // 3 stays fixed.
        return ItemDraggableRange(0, data.size - 1)
    }

    override fun onCheckCanStartDrag(holder: RecyclerView.ViewHolder, position: Int, x: Int, y: Int): Boolean {
        // A drag may start only when the touch is on the handle view; the "Add new" row never
        // drags.
        return when (holder) {
            is FormItemViewHolder -> hitTest(holder.dragHandleView, x, y)
            else -> false
        }
    }

    /**
     * Checks the point against the view's bounds in its parent's coordinates, shifted by any
     * translation; the edges count as inside.
     */
    fun hitTest(v: View, x: Int, y: Int): Boolean {
        // Adding 0.5 and truncating rounds the translation, so 2.6 becomes 3.
        val tx = (ViewCompat.getTranslationX(v) + 0.5f).toInt()
        val ty = (ViewCompat.getTranslationY(v) + 0.5f).toInt()

        return v.left + tx <= x && v.right + tx >= x && v.top + ty <= y && v.bottom + ty >= y
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // A move onto the same position changes nothing, so nothing is reported.
        if (fromPosition == toPosition) {
            return
        }
        // Removing before inserting shifts the items between. Moving 0 to 2 in [A,B,C,D] gives
        // [B,C,A,D], and A is reported at index 2.
        val movedItem = data.removeAt(fromPosition)
        data.add(toPosition, movedItem)

        notifyItemMoved(fromPosition, toPosition)

        onItemMoved(data[toPosition], toPosition)
    }


    override fun onSwipeItem(holder: RecyclerView.ViewHolder, position: Int, result: Int): SwipeResultAction {
        // A cancelled swipe returns the row to its place; any other result builds a removal action
        // for that position.
        return when (result) {
            SwipeableItemConstants.RESULT_CANCELED -> SwipeResultActionDefault()
            else -> MySwipeResultActionRemoveItem(this, position)
        }
    }

    override fun onGetSwipeReactionType(holder: RecyclerView.ViewHolder, position: Int, x: Int, y: Int): Int {
        // Every row returns cannot-swipe, whatever the drag check finds.
        onCheckCanStartDrag(holder, position, x, y)
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY
    }

    fun showFormItems(forms: Iterable<FormItem>) {
        data.clear()
        data.addAll(forms)
        notifyDataSetChanged()
    }

    /**
     * The last position, which equals data.size, is the "Add new" row. With no items, position 0
     * is that row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            itemCount - 1 -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> FormItemViewHolder(parent)
            else -> AddNewTemplateViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FormItemViewHolder -> {
                holder.title.text = getItem(position).text
                // The position is read again when the click happens, so a click after a move gets
                // the item now shown in this row.
                holder.itemView.setOnClickListener { onFormItemClicked?.invoke(getItem(holder.adapterPosition)) }
                holder.itemView.setOnLongClickListener { onFormItemLongClicked?.invoke(getItem(holder.adapterPosition)); true }

                val dragState = holder.dragStateFlags

                // The background changes only when the library marks the drag state as updated. An
                // active drag takes precedence over a general dragging state, and the normal
                // background is used otherwise.
                if (dragState and (DraggableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
                    val bgResId: Int

                    if (dragState and DraggableItemConstants.STATE_FLAG_IS_ACTIVE != 0) {
                        bgResId = R.drawable.bg_item_dragging_active_state
                    } else if (dragState and DraggableItemConstants.STATE_FLAG_DRAGGING != 0) {
                        bgResId = R.drawable.bg_item_dragging_state
                    } else {
                        bgResId = R.drawable.bg_item_normal_state
                    }

                    holder.itemView.setBackgroundResource(bgResId)
                }

            }
        }

        // The trailing row gets a fixed label and a click handler, and no item lookup.
        when (holder) {
            is AddNewTemplateViewHolder -> {
                holder.title.text = "Add new"
                holder.itemView.setOnClickListener { onNewFormItemClicked?.invoke() }
            }
        }

    }

    /**
     * The extra position is the trailing "Add new" row.
     */
    override fun getItemCount() = data.size + 1


    override fun getItemId(position: Int): Long {
        // For the trailing row this uses the id of the blank FormItem that getItem makes.
        return getItem(position).id.toLong()
    }

    fun getItem(position: Int): FormItem {
        return when (position) {
            // The trailing position has no entry in data, so a new FormItem is returned in its
            // place.
            itemCount - 1 -> FormItem()
            else -> data[position]
        }
    }

    /**
     * Keeps the position from the moment the swipe ended.
     */
    class MySwipeResultActionRemoveItem(private val adapter: FormItemsAdapter, private val position: Int) : SwipeResultActionRemoveItem() {
        override fun onPerformAction() {
            // The callback gets the item before it leaves data, then the row is removed and the
            // removal is animated.
            adapter.onRemoveItem?.invoke(adapter.getItem(position))
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
        }
    }


}
