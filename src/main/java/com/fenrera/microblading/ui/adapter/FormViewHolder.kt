/*
 * A swipeable view holder that builds its row from FormViewHolderUI without attaching it to the
 * parent. It finds the title and container by id. The container is the view the swipe library
 * moves.
 */
package com.fenrera.microblading.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.bindView
import org.jetbrains.anko.AnkoContext

class FormViewHolder(parent: ViewGroup) : AbstractSwipeableItemViewHolder(FormViewHolderUI().createView(AnkoContext.create(parent.context, parent, false))) {
    val title by bindView<TextView>(R.id.formItemTitle)
    val container by bindView<View>(R.id.container1)

    override fun getSwipeableContainerView(): View {
        return container
    }
}
