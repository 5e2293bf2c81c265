/*
 * Drives the forms library screen. It fetches the form list through the library interactor and
 * shows it, reporting loading and errors through the shared consumers. A form click routes to the
 * pdf screen with that form's ID.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.LibraryInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.forms.view.LibraryView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class LibraryPresenter : BasePresenter<LibraryView>() {
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var libraryInteractor: LibraryInteractor

    init {
        // Fills the injected fields at construction, before any attach hook calls load.
        Injector.inject(this)
    }

    /**
     * Kept as a function value so the view can hand it to its list as a click callback.
     */
    val onFormClick = { formID: Int ->
        router.navigateTo("library:pdf", formID)
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Forms library")
        load()
    }

    /**
     * Reloads on every attach, so the list is fetched again whenever a view reattaches.
     */
    override fun attachView(view: LibraryView) {
        super.attachView(view)
        load()
    }


    fun load() {
        // doFinally closes the loading state after success, error or disposal alike.
        libraryInteractor.getForms().async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ viewState.showForms(it) }, { defaultErrorConsumer(it) })
    }
}
