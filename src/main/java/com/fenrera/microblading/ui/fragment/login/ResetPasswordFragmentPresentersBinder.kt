/*
 * Links ResetPasswordFragment's resetPasswordPresenter field to Moxy: the binder reports one
 * PresenterField, which creates a fresh ResetPasswordPresenter in providePresenter and, in bind,
 * casts the presenter it is given and assigns it to that field.
 */
package com.fenrera.microblading.ui.fragment.login

import com.fenrera.microblading.presentation.login.presenter.ResetPasswordPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by the "$$PresentersBinder" naming convention.
class `ResetPasswordFragment$$PresentersBinder` : PresenterBinder<ResetPasswordFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ResetPasswordFragment>> {
        return ArrayList<PresenterField<in ResetPasswordFragment>>(1).apply {
            add(ResetPasswordPresenterBinder())
        }
    }

    inner class ResetPasswordPresenterBinder : PresenterField<ResetPasswordFragment>("resetPasswordPresenter", null, ResetPasswordPresenter::class.java) {
        override fun bind(target: ResetPasswordFragment, presenter: MvpPresenter<*>?) {
            // Any presenter that is not a ResetPasswordPresenter, or null, makes this cast throw.
            target.resetPasswordPresenter = presenter as ResetPasswordPresenter
        }

        override fun providePresenter(delegateTag: ResetPasswordFragment): MvpPresenter<*> {
            // Builds a new instance on each call; nothing is cached here.
            return ResetPasswordPresenter()
        }
    }
}
