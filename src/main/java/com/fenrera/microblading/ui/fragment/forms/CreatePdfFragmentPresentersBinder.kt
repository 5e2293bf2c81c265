/*
 * Tells Moxy that CreatePdfFragment has one presenter field, presenter. Creating the presenter and
 * naming its tag are both delegated to the fragment's own methods, so the form id from the
 * arguments reaches the constructor and the tag.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.CreatePdfPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CreatePdfFragment$$PresentersBinder` : moxy.PresenterBinder<CreatePdfFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CreatePdfFragment>> {
        return mutableListOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<CreatePdfFragment>(
        "presenter",
        null,
        CreatePdfPresenter::class.java

    ) {
        override fun bind(target: CreatePdfFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreatePdfPresenter
        }

        /**
         * Delegating here, rather than building the presenter directly, passes the fragment's form
         * id to CreatePdfPresenter.
         */
        override fun providePresenter(target: CreatePdfFragment): MvpPresenter<*> =
                target.providePresenter()

        /**
         * Moxy stores and looks up the presenter under this tag, so each form id maps to its own
         * presenter instance.
         */
        override fun getTag(target: CreatePdfFragment): String {
            return target.providePresenterTag()
        }

    }
}
