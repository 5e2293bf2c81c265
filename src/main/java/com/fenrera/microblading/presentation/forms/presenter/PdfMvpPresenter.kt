/*
 * Base presenter that turns client form data into view commands for a pdf layout: text rows,
 * checkboxes, photos and signatures, with padding between blocks. Rows reach the view in call
 * order, and the title and client name it records stay readable to subclasses.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.user.model.Patient
import com.fenrera.microblading.presentation.forms.view.PdfMvpView
import moxy.MvpPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class PdfMvpPresenter<V : PdfMvpView> : MvpPresenter<V>() {
    /**
     * Formats dates as the day without a leading zero, the full English month name and a
     * four-digit year.
     */
    protected val sdf = SimpleDateFormat("d MMMM yyyy", Locale.US)

    protected var pdfTitle: String = ""
        private set

    protected var clientName: String = ""
        private set

    /**
     * Each pair is a string resource ID and its value; a null value becomes an empty string, so
     * the row is still drawn with a blank value.
     */
    fun toPdf(vararg data: Pair<Int, String?>) {
        for ((first, second) in data) {
            viewState.text(first, second.orEmpty())
        }
    }

    fun showLogo(resource: String?) {
        // The account gives an empty logo when the salon has none.
        resource?.takeIf { it.isNotEmpty() }?.let(viewState::logoFromNetwork)
    }

    /**
     * A null date or name still yields its row, left blank; clientName becomes empty for a null
     * name.
     */
    fun showName(date: Date?, name: String?) {
        toPdf(R.string.date to date?.let(sdf::format), R.string.name to name)
        clientName = name.orEmpty()
        viewState.padding()
    }

    fun showTitle(title: String) {
        pdfTitle = title
        viewState.title(title)
    }

    fun showPatient(patient: Patient) {
        toPdf(
                R.string.date to patient.date?.let(sdf::format),
                R.string.name to patient.name,
                R.string.birth to patient.birth?.let(sdf::format),
                R.string.address to patient.address,
                R.string.city to patient.city,
                R.string.state to patient.state,
                R.string.zip to patient.zip,
                R.string.email to patient.email,
                R.string.phone to patient.phone,
                R.string.emergency_contact_person to patient.emergencyPerson,
                R.string.emergency_contact_person_phone to patient.emergencyPhone,
                R.string.parent_or_guardian to patient.parent
        )

        viewState.padding()
    }


    /**
     * A null content draws nothing, not even padding; each field sends its key's text as the label
     * plus the value's text and flag.
     */
    fun showFields(content: CreateClientFormInteractor.FormContent?) {
        content?.also { model ->
            model.fields.forEach {
                viewState.checkbox(it.key.text, it.value.text, it.value.bool)
            }
            viewState.padding()
        }
    }

    fun showClientPhoto(photo: String?) {
        photo?.let {
            viewState.photo(it)
            viewState.padding()
        }
    }

    fun showSignature(signature: String?) {
        signature?.also {
            viewState.text(R.string.signature)
            viewState.signature(it)
        }
    }

    /**
     * The witness name row is always drawn, blank when null, while the signature heading and image
     * appear only for a non-null sign.
     */
    fun showWitness(name: String?, sign: String?) {
        toPdf(
                R.string.witness_name to name
        )
        sign?.also {
            viewState.text(R.string.witness_signature)
            viewState.signature(it)
        }
    }
}
