/*
 * Tells Moxy how to fill EditFormFragment's presenter field. Its single PresenterField, tagged
 * "presenter", creates a new EditFormPresenter in providePresenter and casts and assigns it in
 * bind.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.EditFormPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `EditFormFragment$$PresentersBinder` : moxy.PresenterBinder<EditFormFragment>() {
    open inner class PresenterBinder : PresenterField<EditFormFragment>("presenter", null, EditFormPresenter::class.java) {
        override fun bind(target: EditFormFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as EditFormPresenter
        }

        override fun providePresenter(delegated: EditFormFragment): MvpPresenter<*> {
            return EditFormPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in EditFormFragment>> {
        val list: MutableList<PresenterField<in EditFormFragment>> = ArrayList(1)
        list.add(PresenterBinder())
        return list
    }
}
