/*
 * Previews a library form as a PDF and lets the user copy it into their own forms. On construction
 * it loads all library forms and picks the one matching formId. It fills the PdfMvpPresenter
 * helpers with a sample patient and empty answers, then asks the view to save. If loading fails,
 * it returns to the library screen.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.LibraryInteractor
import com.fenrera.microblading.domain.documents.model.FormItemValue
import com.fenrera.microblading.domain.user.model.Patient
import com.fenrera.microblading.presentation.forms.view.LibraryPdfView
import com.fenrera.microblading.ui.view.utils.async
import java.util.Date
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class LibraryPdfPresenter(val formId: Int) : PdfMvpPresenter<LibraryPdfView>() {

    @Inject lateinit var libraryInteractor: LibraryInteractor
    @Inject lateinit var router: Router

    init {
        Injector.inject(this)

        // Render a preview of the library form with a sample patient and empty answers
        libraryInteractor.getForms()
                .map {
                    // If no form has this id, first throws, which sends the flow to the error
                    // branch and back to the library.
                    it.first { it.id == formId }
                }
                .async()
                .subscribe ({
                    showTitle(it.title)
                    showPatient(Patient(name = "Firstname Lastname"))
                    showFields(CreateClientFormInteractor.FormContent(
                            it.fields.map { it to FormItemValue() }.toMap()
                            ))
                    showName(Date(), "Firstname Lastname")
                    viewState.save()
                }, {
                   router.backTo("library")
                })

    }

    fun onAddClick() {
        viewState.showCopyProgress(true)
        // Progress is hidden on both outcomes, but only a successful copy goes back to the user
        // screen.
        libraryInteractor.copyForm(formId)
                .async()
                .subscribe({
                    viewState.showCopyResult(true)
                    viewState.showCopyProgress(false)
                    router.backTo("user")
                }, {
                    viewState.showCopyProgress(false)
                    viewState.showCopyResult(false)
                })
    }

    fun onDocumentCreated(filePath: String) {
        viewState.showDocument(filePath)
    }
}
