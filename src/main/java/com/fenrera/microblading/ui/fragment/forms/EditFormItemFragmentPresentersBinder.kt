/*
 * Tells Moxy how to create an EditFormItemPresenter and how to put it into EditFormItemFragment's
 * editFormItemPresenter field. getPresenterFields exposes that single PresenterField.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.EditFormItemPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `EditFormItemFragment$$PresentersBinder` : PresenterBinder<EditFormItemFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditFormItemFragment>> {
        return mutableListOf(EditFormItemPresenterBinder())
    }

    /**
     * The tag names the target field, and the null argument gives no presenter id.
     * providePresenter builds a new presenter with no arguments, and bind casts it and assigns it,
     * throwing if the target is null.
     */
    inner class EditFormItemPresenterBinder : PresenterField<EditFormItemFragment>("editFormItemPresenter", null, EditFormItemPresenter::class.java) {
        override fun bind(target: EditFormItemFragment?, presenter: MvpPresenter<*>?) {
            target!!.editFormItemPresenter = presenter as EditFormItemPresenter
        }

        override fun providePresenter(delegated: EditFormItemFragment?): MvpPresenter<*> {
            return EditFormItemPresenter()
        }
    }
}
