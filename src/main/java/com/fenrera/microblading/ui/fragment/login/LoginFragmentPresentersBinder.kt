/*
 * Links LoginFragment's loginPresenter field to Moxy: the binder reports a single PresenterField,
 * whose providePresenter builds a new LoginPresenter and whose bind casts the presenter it
 * receives and stores it in that field.
 */
package com.fenrera.microblading.ui.fragment.login

import com.fenrera.microblading.presentation.login.presenter.LoginPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy resolves this binder by the "$$PresentersBinder" naming convention.
class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginFragment>> {
        return ArrayList<PresenterField<in LoginFragment>>(1).apply {
            add(LoginPresenterBinder())
        }
    }

    /**
     * The tag string matches the name of the field that bind fills.
     */
    inner class LoginPresenterBinder : PresenterField<LoginFragment>("loginPresenter", null, LoginPresenter::class.java) {
        override fun bind(target: LoginFragment, presenter: MvpPresenter<*>?) {
            target.loginPresenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegateTag: LoginFragment): MvpPresenter<*> {
            return LoginPresenter()
        }
    }
}
