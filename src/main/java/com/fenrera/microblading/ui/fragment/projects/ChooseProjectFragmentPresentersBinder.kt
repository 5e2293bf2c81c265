/*
 * Registers the single presenter of ChooseProjectFragment with Moxy. getPresenterFields lists one
 * descriptor, which constructs a ChooseProjectPresenter without arguments and, through bind,
 * stores it in the fragment's chooseProjectPresenter property.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.presentation.projects.presenter.ChooseProjectPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChooseProjectFragment$$PresentersBinder` : PresenterBinder<ChooseProjectFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChooseProjectFragment>> {
        // The capacity of one matches the single presenter field declared on the fragment.
        val presenterBinders = ArrayList<PresenterField<in ChooseProjectFragment>>(1)
        presenterBinders.add(ChooseProjectPresenterBinder())
        return presenterBinders
    }

    inner class ChooseProjectPresenterBinder :
            PresenterField<ChooseProjectFragment>("chooseProjectPresenter", null, ChooseProjectPresenter::class.java) {
        override fun bind(target: ChooseProjectFragment, presenter: MvpPresenter<*>) {
            target.chooseProjectPresenter = presenter as ChooseProjectPresenter
        }

        override fun providePresenter(target: ChooseProjectFragment): MvpPresenter<*> {
            return ChooseProjectPresenter()
        }
    }
}
