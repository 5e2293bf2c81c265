/*
 * Looks up the loading views by id in the current fragment view on every read, so both are null
 * until the view exists and after it is gone.
 */
package com.fenrera.microblading.ui.fragment.common

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.fenrera.microblading.R

abstract class BaseRecyclerFragment : BaseLoadingFragment<RecyclerView>() {

	override var contentView: RecyclerView?
		get() = view?.findViewById<View>(R.id.recycler) as? RecyclerView
		set(value) {
			// The base field is set, but these getters never read it back.
			super.contentView = value
		}

	override var progressBar: ProgressBar?
		get() = view?.findViewById<View>(R.id.progress) as? ProgressBar
		set(value) {
			super.progressBar = value
		}
}
