/*
 * Drives the wizard that fills in several chosen forms for one patient and turns them into a
 * document. start resets state and opens form selection; select and deselect build the list;
 * formsSelected walks it with an iterator, opening each form's screen in turn, and after the last
 * one registers the collected answers, patient and logo and opens the PDF view. The two lateinit
 * interactors must be assigned before createClientForm or sendFormToEmail is called.
 */
package com.fenrera.microblading.domain.documents

import com.fenrera.microblading.data.forms.FilledModelImpl
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.documents.model.CreateClientFormModel
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.FormItemValue
import com.fenrera.microblading.domain.user.UserInteractor
import com.fenrera.microblading.domain.user.model.Patient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.terrakok.cicerone.Router
import java.util.Date

class CreateClientFormInteractor(val router: Router) {

    lateinit var userInteractor: UserInteractor
    lateinit var clientFormsInteractor: ClientFormsInteractor

    var model: CreateClientFormModel = CreateClientFormModel()
        private set

    private var logo: String? = null

    fun setLogo(url: String?) {
        logo = url
    }

    private var filledModel: MutableMap<Int, FormContent> = mutableMapOf()

    private val patientSubject = BehaviorSubject.create<Patient>()

    /**
     * Rebuilt from model.forms in formsSelected and showEmailFormInput; until then it iterates the
     * list of the model created at construction.
     */
    private var iterator = model.forms.listIterator()


    var patient
        get() = patientSubject.value!!
        set(user) {
            patientSubject.onNext(user)
        }

    fun observePatient(): Observable<Patient> = patientSubject

    fun start() {
        router.navigateTo("forms:choose")
        filledModel.clear()
        model = CreateClientFormModel()
        patient = Patient(Date())
    }

    fun formsSelected() {
        if (model.forms.isEmpty()) {
            return
        } else {
            iterator = model.forms.listIterator()
            nextStep()
        }
    }

    fun nextStep() {
        // For forms [A, B]: formsSelected opens A, the next call opens B, the third finds no next
        // and opens the PDF.
        if (!iterator.hasNext()) {
            Injector.createDocumentComponent(FilledModelImpl(
                    patient,
                    filledModel,
                    logo
            ))
            router.navigateTo("form:viewPdf:create")
        } else {
            patient.signature = null
            patient.patientID = null
            router.navigateTo("form:documents", iterator.next().id)
        }
    }

    fun showEmailFormInput() {
        if (model.forms.isEmpty()) {
            return
        } else {
            iterator = model.forms.listIterator()
            // Only the first selected form's id goes to the email screen; the iterator isn't
            // advanced further here.
            router.navigateTo("form:email", iterator.next().id)
        }
    }

    fun select(form: Form) {
        model.forms.add(form)
    }

    fun deselect(form: Form) {
        model.forms.remove(form)
    }

    fun setFieldForForm(id: Int, fields: FormContent) {
        // The signature and ID photo given on this form stay with it: both are cleared for the next.
        filledModel[id] = fields.copy(signature = patient.signature, patientID = patient.patientID)
    }

    fun createClientForm(): Single<ClientForm> {
        return clientFormsInteractor.createForm(patient.name ?: "")
    }

    fun sendFormToEmail(emailTo: String, text: String, forms: List<Form>): Completable {
        return clientFormsInteractor.sendFormToEmail(emailTo, text, forms)
    }

    data class FormContent(val fields: Map<FormItem, FormItemValue>, val signature: String? = null, val patientID: String? = null)

}
