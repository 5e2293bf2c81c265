package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.DocumentsInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.forms.view.DocumentView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * Presenter that fetches one document by url and shows it, titled with the project name.
 */
@InjectViewState
class DocumentPresenter(
        private val url: String,
        private val projectName: String
) : BasePresenter<DocumentView>() {

    @Inject lateinit var documentsInteractor: DocumentsInteractor
    @Inject lateinit var router: Router

    init {
        // Injection must run before onFirstViewAttach, which reads documentsInteractor and router.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle(projectName)
        load()
    }

    fun load() {
        // Load starts only on the first view attach; later reattaches get the stored view state
        // instead of a fresh fetch.
        // Start and finish loading hooks wrap the request; doFinally fires on success and on error
        // alike, so the loader always hides.
        documentsInteractor.loadFile(url)
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ viewState.showDocument(it) }, { router.backTo("form:detail") })
    }

    /**
     * Fetches the file again rather than reusing the shown one; a failure is swallowed and nothing
     * is shared.
     */
    fun onShareClicked() {
        documentsInteractor.loadFile(url)
                .async()
                .subscribe({ file -> viewState.share(file) }, {})
    }
}
