/*
 * Renders one filled client form into a PDF view and records the result as a Document. On first
 * attach it looks up the form by formId for its title. It then pushes the logo, patient, this
 * form's fields, photo, signature and witness from the interactor's filledModel to the view and
 * asks the view to save. onDocumentCreated stores the saved file URL under formId with the
 * inherited pdfTitle and clientName.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.CreatePdfInteractor
import com.fenrera.microblading.domain.documents.model.Document
import com.fenrera.microblading.presentation.forms.view.CreatePdfView
import com.fenrera.microblading.ui.view.utils.async
import java.util.Date
import java.util.Random
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class CreatePdfPresenter(
    val formId: Int
) : PdfMvpPresenter<CreatePdfView>() {
    @Inject
    lateinit var createPdfInteractor: CreatePdfInteractor

    init {
        // The !! throws if the document component is null, so it must exist before this presenter
        // is constructed.
        Injector.documentComponent!!.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        createPdfInteractor.getFormById(formId)
            .async()
            .subscribe({
                showTitle(it.title)
                createPdfInteractor.filledModel.run {
                    showLogo(logo)
                    showPatient(patient)
                    // Lookups in map by formId give null when there is no entry, and that null is
                    // passed on to the show methods.
                    showFields(map[formId])
                    showClientPhoto(map[formId]?.patientID)
                    showName(patient.date, patient.name)
                    showSignature(map[formId]?.signature)
                    showWitness(patient.witnessName, patient.witnessSignature)

                    // The file name is formId followed by a random int below 2,150,923, seeded
                    // from the current time. For example, formId 7 and a draw of 1234 give
                    // 71234.pdf.
                    viewState.save("$formId${Random(Date().time).nextInt(2_150_923)}.pdf")
                }
            }, {
                // A failed form lookup still renders and saves the PDF from filledModel, only
                // without showTitle.
                createPdfInteractor.filledModel.run {
                    showLogo(logo)
                    showPatient(patient)
                    showFields(map[formId])
                    showClientPhoto(map[formId]?.patientID)
                    showName(patient.date, patient.name)
                    showSignature(map[formId]?.signature)
                    showWitness(patient.witnessName, patient.witnessSignature)

                    viewState.save("$formId${Random(Date().time).nextInt(2_150_923)}.pdf")
                }
            })
    }


    fun onDocumentCreated(fileUrl: String) {
        createPdfInteractor.addDocument(
            Document(
                id = formId,
                title = pdfTitle,
                file = fileUrl,
                clientName = clientName
            )
        )
    }
}
