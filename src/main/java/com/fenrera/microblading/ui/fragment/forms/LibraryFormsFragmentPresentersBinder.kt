/*
 * Tells Moxy how to fill LibraryFormsFragment.presenter. There is one presenter field:
 * providePresenter creates a plain LibraryPresenter, and bind stores it on the fragment.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.LibraryPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LibraryFormsFragment$$PresentersBinder` : moxy.PresenterBinder<LibraryFormsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LibraryFormsFragment>> {
        // There is one entry because the fragment has one injected presenter field.
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<LibraryFormsFragment>("presenter", null, LibraryPresenter::class.java) {
        override fun bind(target: LibraryFormsFragment,
                          presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only creates LibraryPresenter.
            target.presenter = presenter as LibraryPresenter
        }

        override fun providePresenter(fragment: LibraryFormsFragment): MvpPresenter<*> {
            return LibraryPresenter()
        }
    }
}
