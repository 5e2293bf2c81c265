package com.fenrera.microblading.presentation.common

import com.fenrera.microblading.domain.common.ToolbarInteractor
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.MvpView

/**
 * A presenter whose screen has a title: setTitle hands it to the ToolbarInteractor, which the
 * hosting activity's presenter follows.
 */
open class TitledPresenter<V : MvpView> : MvpPresenter<V>() {

    /**
     * Set by TitledPresenter_MembersInjector when the subclass injects itself.
     */
    @Inject
    lateinit var toolbarInteractor: ToolbarInteractor

    fun setTitle(title: String) {
        toolbarInteractor.setTitle(title)
    }
}
