/*
 * Presents one client document form, chosen by formId, and collects the client's answers into the
 * shared patient record held by createClientFormInteractor. On first attach it loads every form,
 * keeps the one whose id matches, and shows it with hints for its language. If loading the hints
 * fails, it shows the form without them. While a view is attached it forwards attached client
 * photos and patient updates to the view state. The field setters, the signature methods and
 * setContent all write into the same patient record, and setContent stores the field values and
 * moves to the next step.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.AttachClientPhotoInteractor
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.FormItemValue
import com.fenrera.microblading.domain.user.UserInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.forms.view.DocumentFormView
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import okhttp3.OkHttpClient
import java.util.Date
import javax.inject.Inject

@InjectViewState
class DocumentFormPresenter(val formId: Int) : BasePresenter<DocumentFormView>() {
    @Inject
    lateinit var formsInteractor: FormsInteractor

    @Inject
    lateinit var createClientFormInteractor: CreateClientFormInteractor

    @Inject
    lateinit var attachClientPhotoInteractor: AttachClientPhotoInteractor

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var httpClient: OkHttpClient

    /**
     * Becomes true only through addSignature and is never reset here.
     */
    var signatureAdded: Boolean = false
        private set

    init {
        // Fills the lateinit fields first, because onFirstViewAttach and the setter lambdas read
        // them.
        Injector.inject(this)
    }

    /**
     * Each setter writes its value straight into the interactor's current patient, converting text
     * input with toString().
     */
    val patientDate: (Date) -> Unit = { createClientFormInteractor.patient.date = it}
    val patientBirthday: (Date) -> Unit = { createClientFormInteractor.patient.birth = it}
    val patientName: (CharSequence) -> Unit = { createClientFormInteractor.patient.name = it.toString()}
    val patientAddress: (CharSequence) -> Unit = { createClientFormInteractor.patient.address = it.toString()}
    val patientCity: (CharSequence) -> Unit =  { createClientFormInteractor.patient.city = it.toString()}
    val patientState: (CharSequence) -> Unit = { createClientFormInteractor.patient.state = it.toString()}
    val patientZip: (CharSequence) -> Unit = { createClientFormInteractor.patient.zip = it.toString()}
    val patientEmail: (CharSequence) -> Unit = { createClientFormInteractor.patient.email = it.toString()}
    val patientPhone: (CharSequence) -> Unit = { createClientFormInteractor.patient.phone = it.toString()}
    val emergencyPerson: (CharSequence) -> Unit = { createClientFormInteractor.patient.emergencyPerson = it.toString()}
    val emergencyPhone: (CharSequence) -> Unit = { createClientFormInteractor.patient.emergencyPhone = it.toString()}
    val parent: (CharSequence) -> Unit = { createClientFormInteractor.patient.parent = it.toString()}
    val witnessName: (CharSequence) -> Unit = { createClientFormInteractor.patient.witnessName = it.toString() }

    private val disposables = CompositeDisposable()

    // Subscriptions registered here are disposed when the view detaches.
    fun whileVisible(block: () -> Disposable) {
        // Runs the block at once and keeps its Disposable so that detachView can end the
        // subscription.
        disposables.add(block())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // If no form matches formId, the !! throws and the error callback runs; that callback is
        // empty, so nothing is shown.
        formsInteractor.getForms()
                .map { forms -> forms.find { it.id == formId }!! }
                .async()
                .subscribe({ form ->
                    formsInteractor.getHints(form.language).async().subscribe({viewState.showForm(form); viewState.showHints(it) },
                            {viewState.showForm(form); })
                    // Runs when the form arrives, without waiting for the hints request to finish.
                    setTitle(form.title)
                }, {})
    }

    override fun attachView(view: DocumentFormView) {
        super.attachView(view)
        // This runs on every attach, so both subscriptions are opened again after each detach.
        whileVisible {
            attachClientPhotoInteractor.observe()
                    .async()
                    .subscribe { photo ->
                        viewState.clientPhotoAttached(photo)
                        // Stores the photo as the patient's ID image as well as showing it.
                        addClientPhoto(photo)
                    }
        }
        whileVisible {
            createClientFormInteractor.observePatient().async().subscribe {
                viewState.showPatient(it)
            }
        }
    }

    override fun detachView(view: DocumentFormView?) {
        // clear() disposes the subscriptions but keeps the container usable for the next attach.
        disposables.clear()
        super.detachView(view)
    }

    fun addSignature(photo: String) {
        signatureAdded = true
        createClientFormInteractor.patient.signature = photo
    }

    fun addWitnessSignature(photo: String) {
        createClientFormInteractor.patient.witnessSignature = photo
    }

    private fun addClientPhoto(photo: String) {
        createClientFormInteractor.patient.patientID = photo
    }

    fun addLogo() {
        // Copies the user's salon_logo into the form, and ignores any error.
        userInteractor.getUser().subscribe({
            createClientFormInteractor.setLogo(it.salon_logo); },
                {})
    }


    fun setContent(fields: Map<FormItem, FormItemValue>) {
        // Saves the answers under this formId before nextStep advances the flow.
        createClientFormInteractor.setFieldForForm(formId, CreateClientFormInteractor.FormContent(fields))
        createClientFormInteractor.nextStep()
    }
}
