/*
 * Switches a fragment between a progress bar and its content view while a load runs, and offers a
 * retry snackbar when the network is unavailable. Subclasses supply load() and the two views.
 * startLoading hides the content and dismisses any earlier snackbar, and stopLoading reverses
 * this. When needDefaultTransition is true, each switch is animated on the fragment's root view.
 */
package com.fenrera.microblading.ui.fragment.common

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.transition.TransitionManager

import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.error.NoNetworkError
import com.fenrera.microblading.domain.error.UIError
import com.fenrera.microblading.presentation.common.LoadingView
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.ui.view.utils.visible

import moxy.MvpFragment

abstract class BaseLoadingFragment<T : View> : MvpFragment(), LoadingView {

	/**
	 * Kept so the next startLoading can dismiss the retry prompt.
	 */
	var snackbar: Snackbar? = null

	protected open var needDefaultTransition = true
	open var contentView: T? = null
	open var progressBar: ProgressBar? = null

	abstract fun load()

	override fun showError(error: UIError) {
		val view = view
		// Only NoNetworkError gets a snackbar; any other error shows nothing.
		when (error) {
			is NoNetworkError -> {
				if (view != null) {
					val snackbar = Snackbar.make(view, R.string.network_error, Snackbar.LENGTH_INDEFINITE)
					// Retry calls the subclass's load(), which starts the loading cycle again.
					snackbar.setAction(R.string.retry) { load() }
					snackbar.show()
					this.snackbar = snackbar
				}
			}
		}
	}

	override fun startLoading() {
		if (needDefaultTransition) {
			TransitionManager.beginDelayedTransition(view as ViewGroup)
		}
		snackbar?.dismiss()
		progressBar?.visible()
		contentView?.gone()
	}

	override fun stopLoading() {
		if (needDefaultTransition) {
			TransitionManager.beginDelayedTransition(view as ViewGroup)
		}
		progressBar?.gone()
		contentView?.visible()
	}
}
