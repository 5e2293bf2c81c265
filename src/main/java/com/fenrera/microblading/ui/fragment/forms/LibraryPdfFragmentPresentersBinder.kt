/*
 * Lets Moxy create and bind LibraryPdfFragment.presenter through the fragment's own methods.
 * getTag asks providePresenterTag, providePresenter calls the fragment's factory, and bind stores
 * the result. Because the tag carries the form id, presenters are kept apart per form.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.LibraryPdfPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LibraryPdfFragment$$PresentersBinder` : moxy.PresenterBinder<LibraryPdfFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LibraryPdfFragment>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<LibraryPdfFragment>("presenter", null, LibraryPdfPresenter::class.java) {
        override fun bind(target: LibraryPdfFragment,
                          presenter: MvpPresenter<*>) {
            // The cast holds because the presenter comes from the fragment's providePresenter,
            // which returns LibraryPdfPresenter.
            target.presenter = presenter as LibraryPdfPresenter
        }

        override fun getTag(fragment: LibraryPdfFragment): String {
            // Moxy looks presenters up by this tag, so the form id decides which instance is
            // reused.
            return fragment.providePresenterTag()
        }

        override fun providePresenter(fragment: LibraryPdfFragment): MvpPresenter<*> {
            // Delegates to the fragment so the new presenter gets the form id from its arguments.
            return fragment.providePresenter()
        }
    }
}
