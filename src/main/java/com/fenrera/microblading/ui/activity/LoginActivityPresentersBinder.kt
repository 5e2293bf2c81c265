/*
 * Connects LoginActivity's loginCommonPresenter field to Moxy. getPresenterFields lists this
 * single field, providePresenter creates a LoginCommonPresenter when none is stored, and bind
 * writes the stored instance into the activity.
 */
package com.fenrera.microblading.ui.activity

import com.fenrera.microblading.presentation.login.presenter.LoginCommonPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LoginActivity$$PresentersBinder` : PresenterBinder<LoginActivity>(){
    override fun getPresenterFields(): MutableList<PresenterField<in LoginActivity>> =
        mutableListOf(LoginCommonPresenterBinder())

    inner class LoginCommonPresenterBinder
        : PresenterField<LoginActivity>("loginCommonPresenter", null, LoginCommonPresenter::class.java) {
        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or a presenter of another type.
            target.loginCommonPresenter = presenter as LoginCommonPresenter
        }

        override fun providePresenter(delegateTo: LoginActivity?): MvpPresenter<*> {
            return LoginCommonPresenter()
        }

    }
}
