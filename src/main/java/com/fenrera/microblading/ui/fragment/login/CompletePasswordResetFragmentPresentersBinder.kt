/*
 * Tells Moxy how to create and assign the presenter that CompletePasswordResetFragment holds.
 * getPresenterFields lists one field binder. providePresenter creates a new
 * CompletePasswordResetPresenter, and bind casts the presenter it is given and stores it in the
 * fragment's lateinit field.
 */
package com.fenrera.microblading.ui.fragment.login

import com.fenrera.microblading.presentation.login.presenter.CompletePasswordResetPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CompletePasswordResetFragment$$PresentersBinder` : PresenterBinder<CompletePasswordResetFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CompletePasswordResetFragment>> {
        return mutableListOf(CompletePasswordResetPresenterBinder())
    }

    /**
     * The string is the name of the fragment's field.
     */
    inner class CompletePasswordResetPresenterBinder : PresenterField<CompletePasswordResetFragment>("completePasswordResetPresenter", null, CompletePasswordResetPresenter::class.java) {
        override fun providePresenter(delegateTarget: CompletePasswordResetFragment): MvpPresenter<*> {
            // A new presenter with no arguments each time the library asks for one.
            return CompletePasswordResetPresenter()
        }

        override fun bind(target: CompletePasswordResetFragment, presenter: MvpPresenter<*>) {
            // The cast expects the type that providePresenter builds.
            target.completePasswordResetPresenter = presenter as CompletePasswordResetPresenter
        }
    }
}
