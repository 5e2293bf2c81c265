/*
 * Runs the PDF creation screen. On first attach it starts the view, subscribes to the interactor's
 * result stream and then calls nextDoc. Success and failure both finish the view and show a system
 * message, then report the outcome back through finishSuccess or finishWithError. The subscription
 * is kept in disposable and released in onDestroy.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.CreatePdfInteractor
import com.fenrera.microblading.presentation.forms.view.DocumentCreationView
import com.fenrera.microblading.ui.view.utils.async

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.terrakok.cicerone.Router

import timber.log.Timber

@InjectViewState
class DocumentCreationPresenter : MvpPresenter<DocumentCreationView>() {

    @Inject
    lateinit var createPdfInteractor: CreatePdfInteractor

    private var disposable: Disposable? = null

    @Inject
    lateinit var router: Router

    init {
        // documentComponent must be set before this presenter is constructed, otherwise the !!
        // throws.
        Injector.documentComponent!!.inject(this)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.start()
        disposable = createPdfInteractor
            .observeResult()
            .async()
            .subscribe({
                viewState.finish()
                router.showSystemMessage("Form was created successfully")
                createPdfInteractor.finishSuccess()
            }, {
                // Logs the throwable at debug level before the shared finish-and-report steps.
                Timber.d(it)
                viewState.finish()
                router.showSystemMessage("An error has occurred!")
                createPdfInteractor.finishWithError()
            })
        // The subscription above is already in place before the next document is requested.
        createPdfInteractor.nextDoc()
    }

}
