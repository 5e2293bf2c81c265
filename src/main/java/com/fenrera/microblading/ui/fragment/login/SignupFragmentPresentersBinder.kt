/*
 * Tells Moxy how to create SignupFragment's presenter and where to put it: the single listed field
 * builds a new SignupPresenter in providePresenter and stores it in signupPresenter in bind.
 */
package com.fenrera.microblading.ui.fragment.login

import com.fenrera.microblading.presentation.login.presenter.SignupPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SignupFragment$$PresentersBinder` : PresenterBinder<SignupFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SignupFragment>> {
        return arrayListOf(SignupPresenterBinder())
    }

    inner class SignupPresenterBinder
        : PresenterField<SignupFragment>("signupPresenter", null, SignupPresenter::class.java) {

        override fun bind(target: SignupFragment, presenter: MvpPresenter<*>) {
            target.signupPresenter = presenter as SignupPresenter
        }

        override fun providePresenter(delegateTo: SignupFragment): MvpPresenter<*> {
            return SignupPresenter()
        }
    }
}
