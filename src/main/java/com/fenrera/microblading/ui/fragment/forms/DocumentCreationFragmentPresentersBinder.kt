/*
 * Tells Moxy how to fill DocumentCreationFragment's presenter field. The binder reports one field,
 * with a null tag. Moxy obtains the presenter through providePresenter and hands it to bind.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.DocumentCreationPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DocumentCreationFragment$$PresentersBinder` : moxy.PresenterBinder<DocumentCreationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DocumentCreationFragment>> {
        return arrayListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<DocumentCreationFragment>(
            "presenter",
            null,
            DocumentCreationPresenter::class.java
    ) {

        override fun bind(target: DocumentCreationFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter coming from providePresenter.
            target.presenter = presenter as DocumentCreationPresenter
        }

        /**
         * Builds a fresh presenter on each call and ignores the argument.
         */
        override fun providePresenter(delegateTag: DocumentCreationFragment): MvpPresenter<*> {
            return DocumentCreationPresenter()
        }
    }

}
