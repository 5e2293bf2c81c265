/*
 * Tells Moxy how to fill the single presenter field of DetailClientFormFragment. Moxy receives a
 * one-item list whose entry builds the presenter through the fragment's provider method, keys it
 * with the fragment's tag method, and assigns the result to detailClientFormPresenter.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.DetailClientFormPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailClientFormFragment$$PresentersBinder` :
    PresenterBinder<DetailClientFormFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DetailClientFormFragment>> {
        val presenters =
            ArrayList<PresenterField<in DetailClientFormFragment>>(1)

        //detailClientFormPresenter
        presenters.add(DetailClientFormPresenterBinder())

        return presenters
    }

    inner class DetailClientFormPresenterBinder :
        PresenterField<DetailClientFormFragment>("detailClientFormPresenter", null, DetailClientFormPresenter::class.java) {
        override fun bind(fragment: DetailClientFormFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other type.
            fragment.detailClientFormPresenter = presenter as DetailClientFormPresenter
        }

        override fun providePresenter(fragment: DetailClientFormFragment): MvpPresenter<*> {
            return fragment.provideDetailClientFormPresenter()
        }

        /**
         * Gives back the fragment's form-id tag, so presenters for different form ids are stored
         * apart.
         */
        override fun getTag(fragment: DetailClientFormFragment): String {
            return fragment.provideDetailClientFormPresenterTag()
        }
    }

}
