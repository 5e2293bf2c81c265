/*
 * Tells Moxy how to supply MainFragment's single presenter field. getPresenterFields returns one
 * PresenterField, whose providePresenter builds a new MainMenuPresenter and whose bind stores the
 * presenter Moxy hands back into mainMenuPresenter.
 */
package com.fenrera.microblading.ui.fragment

import com.fenrera.microblading.presentation.main.presenter.MainMenuPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MainFragment$$PresentersBinder` : PresenterBinder<MainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MainFragment>> {
        val fields = ArrayList<PresenterField<in MainFragment>>(1)
        fields.add(MainMenuPresenterBinder())
        return fields
    }

    inner class MainMenuPresenterBinder : PresenterField<MainFragment>("mainMenuPresenter", null,
                                                                       MainMenuPresenter::class.java) {
        override fun bind(target: MainFragment, presenter: MvpPresenter<*>) {
            // The cast to MainMenuPresenter throws ClassCastException for any other presenter
            // type.
            target.mainMenuPresenter = presenter as MainMenuPresenter
        }

        override fun providePresenter(delegateTarget: MainFragment): MvpPresenter<*> {
            return MainMenuPresenter()
        }
    }
}
