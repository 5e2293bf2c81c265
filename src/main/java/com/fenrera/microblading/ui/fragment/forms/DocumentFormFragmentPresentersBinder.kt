/*
 * Connects the Moxy framework to DocumentFormFragment's single presenter. The framework asks
 * getPresenterFields for the field descriptors and, for each one, gets a tag. It creates the
 * presenter through providePresenter or reuses one stored under that tag, and then calls bind to
 * write it into the fragment. The presenter lives under whatever tag the fragment reports, not
 * under a fixed name.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.DocumentFormPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DocumentFormFragment$$PresentersBinder` : PresenterBinder<DocumentFormFragment>() {


    override fun getPresenterFields(): MutableList<PresenterField<in DocumentFormFragment>> {
        return mutableListOf<PresenterField<in DocumentFormFragment>>(

                DocumentFormPresenterBinder()
        )
    }

    /**
     * Describes the documentFormPresenter field, with no presenter id and the
     * DocumentFormPresenter class as its type.
     */
    inner class DocumentFormPresenterBinder : PresenterField<DocumentFormFragment>("documentFormPresenter", null, DocumentFormPresenter::class.java) {

        override fun getTag(delegate: DocumentFormFragment): String {

            // The tag comes from the fragment on each lookup, so fragments reporting equal tags
            // share one presenter instance.
            return delegate.provideDetailClientFormPresenterTag().toString()
        }

        override fun bind(delegate: DocumentFormFragment, presenter: MvpPresenter<*>) {
            // The cast fails if providePresenter ever returns a different presenter type.
            delegate.documentFormPresenter = presenter as DocumentFormPresenter
        }

        override fun providePresenter(delegate: DocumentFormFragment): MvpPresenter<*> {
            return delegate.provideDocumentFormPresenter()
        }
    }
}
