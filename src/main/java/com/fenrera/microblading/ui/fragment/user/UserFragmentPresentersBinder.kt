/*
 * Gives Moxy the two presenter fields of UserFragment. Each inner binder pairs a tag with a
 * presenter class, creates a new presenter when Moxy asks for one, and assigns it to the matching
 * lateinit field with a cast.
 */
package com.fenrera.microblading.ui.fragment.user

import com.fenrera.microblading.presentation.user.presenter.UserFormsPresenter
import com.fenrera.microblading.presentation.user.presenter.UserPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UserFragment$$PresentersBinder` : PresenterBinder<UserFragment>() {
    override fun getPresenterFields(): List<PresenterField<in UserFragment>> {
        // The capacity of 2 matches the two binders added below.
        val presenters = ArrayList<PresenterField<in UserFragment>>(2)
        presenters.add(UserPresenterBinder())
        presenters.add(UserFormsPresenterBinder())
        return presenters
    }

    inner class UserPresenterBinder : PresenterField<UserFragment>("user:fragment:presenter",
            null, UserPresenter::class.java) {
        override fun bind(delegateFragment: UserFragment, presenter: MvpPresenter<*>) {
            delegateFragment.userPresenter = presenter as UserPresenter
        }

        override fun providePresenter(delegateFragment: UserFragment): MvpPresenter<*> {
            return UserPresenter()
        }
    }

    /**
     * This tag must equal the one on the userFormsPresenter annotation in UserFragment.
     */
    inner class UserFormsPresenterBinder : PresenterField<UserFragment>("userforms:presenter",
            null, UserFormsPresenter::class.java) {
        override fun bind(delegateFragment: UserFragment, presenter: MvpPresenter<*>) {
            delegateFragment.userFormsPresenter = presenter as UserFormsPresenter
        }

        override fun providePresenter(delegateFragment: UserFragment): MvpPresenter<*> {
            return UserFormsPresenter()
        }
    }
}
