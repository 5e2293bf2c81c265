/*
 * Collects documents one by one and uploads them to a newly created client form. nextDoc walks the
 * keys of filledModel.map and routes to the PDF screen with each key. addDocument pushes the
 * returned Document into docsSubject and moves on, and the subject completes once the keys run
 * out. observeResult creates the client form, uploads every pushed document against its id and,
 * after completion, refreshes the client forms and emits the created form. The four lateinit
 * services must be set before any call.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.documents.model.Document
import com.fenrera.microblading.domain.documents.model.FilledModel
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.service.DocumentsService
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Router

class CreatePdfInteractor(val filledModel: FilledModel, private val router: Router) {

    lateinit var clientFormsInteractor: ClientFormsInteractor
    lateinit var createClientFormInteractor: CreateClientFormInteractor
    lateinit var documentsService: DocumentsService
    lateinit var formsInteractor: FormsInteractor

    private var filledIterator = filledModel.map.keys.iterator()
    private val docsSubject = BehaviorSubject.create<Document>()
    private val backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Documents reach the upload chain only after createClientForm succeeds, and a BehaviorSubject
     * gives a new subscriber just its latest document, so subscribe here before the first
     * addDocument.
     */
    fun observeResult(): Single<ClientForm> = createClientFormInteractor
            .createClientForm()
            .flatMap { clientForm ->
                docsSubject
                        .flatMapSingle {
                            // The title update runs detached and its errors are dropped, so it
                            // never fails or delays an upload.
                            backgroundScope.launch {
                                clientFormsInteractor.setTitle(clientForm.id, it.clientName).async().subscribe({}, {})
                            }
                            documentsService.uploadFile(
                                    it.title,
                                    File(it.file),
                                    clientForm.id
                            )
                        }
                        .toList()
                        .flatMap {
                            // Runs once, after docsSubject completes and every upload succeeds;
                            // one failed upload fails the whole result.
                            clientFormsInteractor.update().map { clientForm }
                        }
            }

    fun getFormById(id: Int): Single<Form> = formsInteractor.getForm(id)

    fun nextDoc() {
        if (!filledIterator.hasNext()) docsSubject.onComplete()
        else router.navigateTo("form:viewPdf:create", filledIterator.next())
    }

    fun addDocument(document: Document) {
        docsSubject.onNext(document)
        nextDoc()
    }

    fun finishWithError() = createClientFormInteractor.router.backTo("form:documents")

    fun finishSuccess() = createClientFormInteractor.router.backTo("main")
}
