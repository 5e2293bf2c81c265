/*
 * Tells Moxy to create a MailFormsPresenter and put it into EmailFormsFragment's presenter field
 * through a single PresenterField.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.MailFormsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `EmailFormsFragment$$PresentersBinder` : moxy.PresenterBinder<EmailFormsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EmailFormsFragment>> {
        return mutableListOf(PresenterBinder())
    }

    /**
     * Tagged with the field name presenter and no presenter id. bind throws on a null target, and
     * providePresenter builds a new presenter each time it is called.
     */
    inner class PresenterBinder : PresenterField<EmailFormsFragment>("presenter", null, MailFormsPresenter::class.java) {
        override fun bind(target: EmailFormsFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as MailFormsPresenter
        }

        override fun providePresenter(delegated: EmailFormsFragment?): MvpPresenter<*> {
            return MailFormsPresenter()
        }
    }
}
