/*
 * Tells Moxy how to fill PromocodeFragment's promocodePresenter field. It returns a single field
 * binder, which creates a fresh PromocodePresenter and writes it into the fragment.
 */
package com.fenrera.microblading.ui.fragment.user

import com.fenrera.microblading.presentation.user.presenter.PromocodePresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PromocodeFragment$$PresentersBinder` : PresenterBinder<PromocodeFragment>() {

    inner class PromocodePresenterBinder : PresenterField<PromocodeFragment>("promocodePresenter", null, PromocodePresenter::class.java) {

        override fun bind(target: PromocodeFragment, presenter: MvpPresenter<*>) {
            target.promocodePresenter = presenter as PromocodePresenter
        }

        /**
         * The fragment argument is ignored, so every call creates a new presenter with no state.
         */
        override fun providePresenter(delegateTag: PromocodeFragment): MvpPresenter<*> = PromocodePresenter()

    }

    override fun getPresenterFields(): MutableList<PresenterField<in PromocodeFragment>> = mutableListOf(PromocodePresenterBinder())

}
