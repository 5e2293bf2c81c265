/*
 * Tells Moxy how to supply and inject the presenter for UpgradeFragment. The binder declares one
 * field, upgradePresenter, with no tag. Moxy calls providePresenter to create a new
 * UpgradePresenter and then calls bind to write it into the fragment.
 */
package com.fenrera.microblading.ui.fragment.user

import com.fenrera.microblading.presentation.user.presenter.UpgradePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UpgradeFragment$$PresentersBinder` : PresenterBinder<UpgradeFragment>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in UpgradeFragment>>(UpgradePresenterBinder())


    /**
     * Binder accessing {@code upgradePresenter} field
     */
    inner class UpgradePresenterBinder : PresenterField<UpgradeFragment>("upgradePresenter", null, UpgradePresenter::class.java) {
        override fun bind(fragment: UpgradeFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy passes null or another presenter type.
            fragment.upgradePresenter = presenter as UpgradePresenter
        }

        override fun providePresenter(fragment: UpgradeFragment): MvpPresenter<*> {
            return UpgradePresenter()
        }
    }
}
