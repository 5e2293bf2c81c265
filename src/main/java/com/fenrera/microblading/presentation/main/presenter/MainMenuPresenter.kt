package com.fenrera.microblading.presentation.main.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.main.Page
import com.fenrera.microblading.presentation.main.view.MainMenuView
import moxy.InjectViewState

@InjectViewState
class MainMenuPresenter : TitledPresenter<MainMenuView>() {

    init {
        // Injected in init, so toolbarInteractor is set before any attach.
        Injector.inject(this)
    }

    /**
     * The first section shown is News when the app was opened from a push notification.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showPage(if (onPush) Page.news else Page.projects)
        // Reset here, so a later main screen not opened from a notification starts on projects.
        onPush = false
    }

    fun onItemSelected(page: Page) {
        viewState.showPage(page)
    }

    companion object {
        /**
         * Set by MainActivity when it is started with a notification's extras.
         */
        var onPush = false
    }
}
