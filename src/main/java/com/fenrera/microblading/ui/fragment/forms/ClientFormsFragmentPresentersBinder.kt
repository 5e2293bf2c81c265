/*
 * Tells Moxy that ClientFormsFragment has one presenter field, formsPresenter, and how to fill it.
 * providePresenter builds a ClientFormsPresenter with no arguments, and bind stores it in the
 * fragment's lateinit field.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.ClientFormsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ClientFormsFragment$$PresentersBinder` : PresenterBinder<ClientFormsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ClientFormsFragment>> {
        return mutableListOf(
            FormsPresenterBinder()
        )
    }

    inner class FormsPresenterBinder : PresenterField<ClientFormsFragment>(
        "formsPresenter",
        null,
        ClientFormsPresenter::class.java

    ) {
        override fun bind(target: ClientFormsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter that providePresenter made for this
            // field.
            target.formsPresenter = presenter as ClientFormsPresenter
        }

        override fun providePresenter(target: ClientFormsFragment): MvpPresenter<*> =
            ClientFormsPresenter()

    }
}
