/*
 * Presenter for one client form, identified by clientFormId. The init block fills the injected
 * interactors and router. On first attach it sets the title and subscribes to the form, passing
 * each emission to the view. Click handlers then hand work to those collaborators: attaching a
 * project, opening a document's PDF, deleting a document, saving a note, and loading the current
 * note into an edit dialog.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.ClientFormsInteractor
import com.fenrera.microblading.domain.documents.model.Document
import com.fenrera.microblading.domain.projects.AttachProjectInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.forms.view.DetailClientFormView
import com.fenrera.microblading.ui.view.utils.async

import javax.inject.Inject

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@InjectViewState
class DetailClientFormPresenter(
    val clientFormId: Int
) : BasePresenter<DetailClientFormView>() {

    @Inject
    lateinit var clientFormsInteractor: ClientFormsInteractor

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var attachProjectInteractor: AttachProjectInteractor

    init {
        // This runs in init, before any lifecycle callback, so the lateinit fields are set by the
        // time onFirstViewAttach reads them.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Client Files and Forms")
        whileAlive {
            // Every form emitted by observeById goes to showDetailForm. Errors reach an empty
            // handler and are dropped.
            clientFormsInteractor.observeById(clientFormId).async().subscribe({
                viewState.showDetailForm(it)
            }, {

            })
        }
    }

    fun onProjectClick() {
        attachProjectInteractor.start(clientFormId)
    }

    fun onDocumentClick(doc: Document) {
        // The router gets the screen key plus a Pair of the document's file and its title.
        router.navigateTo("form:viewPdf", doc.file to doc.title)
    }

    fun onDeleteDocumentClick(doc: Document) {
        clientFormsInteractor.deleteDocument(doc.id).async().subscribe({}, {})
    }

    fun onNoteText(note: String) {
        // The save result arrives on the Main dispatcher, and success or failure is reported to
        // the view through the matching callback.
        CoroutineScope(Dispatchers.Main).launch {
            clientFormsInteractor.setNote(clientFormId, note)
                .async()
                .subscribe({
                    viewState.updateNoteSuccess()
                }, {
                    viewState.updateNoteError()
                })
        }
    }

    fun onEditNoteClicked() {
        // take(1) reads only the current form and then completes, so later emissions do not reopen
        // the note dialog.
        clientFormsInteractor.observeById(clientFormId).async().take(1).subscribe({
            viewState.showNoteDialog(it.text)
        }, {

        })
    }

}
