/*
 * Supplies Moxy with the single presenter field of MainActivity: the binder lists one field entry,
 * which creates a MainPresenter on request and assigns it to the activity.
 */
package com.fenrera.microblading.ui.activity

import com.fenrera.microblading.presentation.main.presenter.MainPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): List<PresenterField<in MainActivity>> {
        return ArrayList<PresenterField<in MainActivity>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder :
        PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>?) {
            // The cast assumes Moxy hands back the MainPresenter that providePresenter created.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateTag: MainActivity): MvpPresenter<*> {
            return MainPresenter()
        }
    }
}
