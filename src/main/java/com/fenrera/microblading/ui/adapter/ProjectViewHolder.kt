/*
 * Holds one project_item row and exposes its preview image, the view with id selected_view (under
 * the name shared) and the first_view container.
 */
package com.fenrera.microblading.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrera.microblading.R
import com.fenrera.microblading.utils.bindView

class ProjectViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.project_item, parent) {

    val preview by bindView<SimpleDraweeView>(R.id.preview)
    val shared by bindView<View>(R.id.selected_view)
    val firstView by bindView<LinearLayout>(R.id.first_view)
}
