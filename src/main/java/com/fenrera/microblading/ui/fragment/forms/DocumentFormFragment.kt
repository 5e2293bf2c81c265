/*
 * Shows a document form as one scrolling screen and passes what the user enters to
 * DocumentFormPresenter. onCreateView builds four cards and a done button once: patient general
 * information, a card for the form's own items that starts empty, patient signature and ID photo,
 * and witness details. Each text and date row sends its edits straight to a presenter observer.
 * The presenter pushes data back through showForm, showPatient, showHints and clientPhotoAttached.
 * Answers to the form items are kept in the fields map, which the done button hands to setContent
 * only after checkIfAllFieldsCompleted passes.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.widget.textChanges
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.documents.model.FormHints
import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.FormItemType
import com.fenrera.microblading.domain.documents.model.FormItemValue
import com.fenrera.microblading.domain.user.model.Patient
import com.fenrera.microblading.presentation.forms.presenter.DocumentFormPresenter
import com.fenrera.microblading.presentation.forms.view.DocumentFormView
import com.fenrera.microblading.ui.activity.MainActivity
import com.fenrera.microblading.ui.view.utils.DateRow
import com.fenrera.microblading.ui.view.utils.TextRow
import com.fenrera.microblading.ui.view.utils.bindTo
import com.fenrera.microblading.ui.view.utils.dateRow
import com.fenrera.microblading.ui.view.utils.fieldRow
import com.fenrera.microblading.ui.view.utils.offset
import com.fenrera.microblading.ui.view.utils.textRow
import com.fenrera.microblading.ui.view.utils.visibility
import com.fenrera.microblading.ui.view.utils.visible

import java.util.Date

import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.themedButton
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * This is the Moxy view for DocumentFormPresenter. The presenter calls the DocumentFormView
 * methods overridden here, and the lateinit view fields they touch are assigned only inside
 * onCreateView, so those calls need the view to have been built first or the lateinit access
 * throws.
 */
class DocumentFormFragment : MvpFragment(), DocumentFormView {
    /**
     * Adds one row per form item to the second card and builds a fresh answer map. The rows are
     * appended below titleHeader, after the static content that onCreateView put in that card.
     */
    override fun showForm(form: Form) {

        // Creates one empty answer holder per item, ordered by id, and the row listeners below
        // write into these same holders. associate keeps insertion order, so items with ids 3 and
        // 1 give keys in the order 1, 3.
        fields = form.fields.sortedBy { it.id }.associate {
            it to FormItemValue()
        }
        // The form card's heading shows the form title, which showHints never overwrites.
        titleHeader.text = form.title

        // The ID photo button's visibility follows form.allowUserId through the visibility helper.
        addPatientPhotoButton.visibility { form.allowUserId }


        // Several cards give their inner layout the same card_items_container id. The lookup is
        // therefore scoped to fieldsSection, which reaches the container holding titleHeader and
        // not the one in the general information card. The delegate context then adds each
        // fieldRow to that container.
        with(AnkoContext.createDelegate(fieldsSection.find<ViewGroup>(R.id.card_items_container))) {
            form.fields.sortedBy { it.id }.forEach { field ->
                fieldRow {
                    text = field.text

                    // Only input-type items reveal the extra text field. Other items are answered
                    // with the checkbox alone.
                    if (field.type == FormItemType.input) {
                        additionalInputLayout.visible()

                        // skipInitialValue drops the value emitted on subscription, so the
                        // holder's text changes only once the user types. The safe call on
                        // fields[field] handles a map lookup that returns null.
                        additionalInputLayout.editText?.textChanges()?.skipInitialValue()?.subscribe {
                            fields[field]?.text = it.toString()
                        }
                    }

                    // Every toggle writes the checkbox state into the item's holder, for every
                    // item type, input items included.
                    checkBox.setOnCheckedChangeListener { _, isChecked ->
                        fields[field]?.bool = isChecked
                    }

                }
            }
        }
    }

    /**
     * Copies a loaded patient into the rows. Dates are set only when present, so a null date or
     * birth leaves whatever the date row already shows.
     */
    override fun showPatient(it: Patient) {
        it.date?.let { date -> dateRow.date = date }
        nameRow.bindTo(it.name)

        it.birth?.let { birth -> birthdayRow.date = birth }
        addressRow.bindTo(it.address)
        cityRow.bindTo(it.city)
        stateRow.bindTo(it.state)
        zipcodeRow.bindTo(it.zip)
        emailRow.bindTo(it.email)
        phoneRow.bindTo(it.phone)

        emergencyPersonRow.bindTo(it.emergencyPerson)
        emergencyContactRow.bindTo(it.emergencyPhone)
        parentRow.bindTo(it.parent)
        witnessNameRow.bindTo(it.witnessName)
        // The patient signature label switches either way, between added and the add prompt,
        // depending on whether a signature exists.
        if (it.signature != null) {
            addSignatureButton.text = getString(R.string.added)
        } else {
            addSignatureButton.text = getString(R.string.add_patient_signature)
        }

        // The witness label changes only when a witness signature exists. When it is null, the
        // button keeps its current text.
        if (it.witnessSignature != null) {
            addWitnessSignatureButton.text = getString(R.string.added)
        }
        // Uses the same two-way label choice for the patient ID photo, keyed on patientID.
        if (it.patientID != null) {
            addPatientPhotoButton.text = getString(R.string.added)
        } else {
            addPatientPhotoButton.text = getString(R.string.add_patient_id_photo)
        }
    }

    /**
     * Runs after a picked ID photo is attached. The button is found by the id set in onCreateView,
     * and if the fragment has no view the safe calls make this do nothing. The string argument is
     * not read.
     */
    override fun clientPhotoAttached(it: String) {
        view?.find<Button>(R.id.add_patient_photo_btn)?.text = getString(R.string.added)
    }

    /**
     * Moxy builds the presenter with this factory from the form:id argument. The arguments bundle
     * is read directly, so it has to be set before the presenter is created.
     */
    @ProvidePresenter
    fun provideDocumentFormPresenter() = DocumentFormPresenter(arguments.getInt("form:id"))

    /**
     * The tag is the form id as text, for example form:id 7 gives tag "7". Fragments for the same
     * form id therefore share one presenter kept by Moxy, and different ids get separate
     * presenters.
     */
    @ProvidePresenterTag(presenterClass = DocumentFormPresenter::class)
    fun provideDetailClientFormPresenterTag() = arguments.getInt("form:id").toString()

    @InjectPresenter
    lateinit var documentFormPresenter: DocumentFormPresenter

    /**
     * Builds the whole screen in code with Anko, with no XML layout. The presenter is asked for
     * addLogo before any view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        documentFormPresenter.addLogo()
        // The AnkoContext is owned by this fragment, and the scrollView produced inside it becomes
        // the fragment's root view.
        return with(AnkoContext.create(activity, this)) {
            scrollView {

                verticalLayout {

                    // Each card is wrapped in linear layouts with CHANGING transitions enabled.
                    // Size changes inside a card, such as a row's extra input becoming visible,
                    // then animate instead of jumping.
                    ankoView({ LinearLayout(it) }, theme = 0) {
                        layoutTransition = LayoutTransition().apply {
                            enableTransitionType(LayoutTransition.CHANGING)
                        }
                        orientation = LinearLayout.VERTICAL

                        verticalLayout {

                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }
                            verticalPadding = dip(8)
                            // Turning clipping off lets the card's elevation shadow draw into the
                            // surrounding padding instead of being cut at the layout's edge.
                            clipChildren = false
                            clipToPadding = false
                            cardView {
                                layoutTransition = LayoutTransition().apply {
                                    enableTransitionType(LayoutTransition.CHANGING)
                                }
                                setCardBackgroundColor(Color.WHITE)
                                cardElevation = dip(2).toFloat()

                                verticalLayout {
                                    id = R.id.card_items_container
                                    verticalPadding = dip(16)

                                    // Kept in a field so showHints can replace the heading text
                                    // later.
                                    header = textView {
                                        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        textColor = resources.getColor(R.color.colorAccent)
                                        textSize = 14f
                                        setPadding(dip(20), dip(8), dip(24), dip(16))
                                        text = getString(R.string.general_information)
                                    }

                                    // The date picker result goes to the presenter's patientDate
                                    // listener. The row itself is kept for validation and for
                                    // showPatient.
                                    dateRow = dateRow {
                                        hint = context.getString(R.string.date)
                                        listener = documentFormPresenter.patientDate
                                    }

                                    // Each text row subscribes its edits to a matching presenter
                                    // observer. The initial emission is skipped, so nothing is
                                    // sent until the user types.
                                    nameRow = textRow {
                                        hint = context.getString(R.string.name)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientName)
                                    }

                                    birthdayRow = dateRow {
                                        hint = context.getString(R.string.birthday)
                                        listener = documentFormPresenter.patientBirthday
                                    }

                                    addressRow = textRow {
                                        hint = context.getString(R.string.address)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientAddress)
                                    }

                                    cityRow = textRow {
                                        hint = context.getString(R.string.city)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientCity)
                                    }

                                    stateRow = textRow {
                                        hint = context.getString(R.string.state)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientState)
                                    }

                                    zipcodeRow = textRow {
                                        inputType = InputType.TYPE_CLASS_NUMBER
                                        hint = context.getString(R.string.zip)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientZip)
                                    }

                                    emailRow = textRow {
                                        inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                                        hint = context.getString(R.string.email)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientEmail)
                                    }
                                    phoneRow = textRow {
                                        inputType = InputType.TYPE_CLASS_PHONE
                                        hint = context.getString(R.string.phone)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.patientPhone)
                                    }
                                    emergencyPersonRow = textRow {
                                        hint = context.getString(R.string.emergency_contact_person)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.emergencyPerson)
                                    }
                                    emergencyContactRow = textRow {
                                        inputType = InputType.TYPE_CLASS_PHONE
                                        hint = context.getString(R.string.emergency_contact_person_phone)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.emergencyPhone)
                                    }
                                    parentRow = textRow {
                                        hint = context.getString(R.string.parent_or_guardian)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.parent)
                                    }

                                }

                            }.lparams(width = matchParent, height = wrapContent)

                        }
                    }.applyRecursively {
                        // View state saving is turned off for the whole general information card,
                        // so Android does not restore these rows on recreation. Their values
                        // return only through showPatient.
                        it.isSaveEnabled = false
                    }

                    // Kept as fieldsSection so showForm can find its container and append item
                    // rows. Until then it holds only the empty titleHeader.
                    fieldsSection = ankoView({ LinearLayout(it) }, theme = 0) {
                        layoutTransition = LayoutTransition().apply {
                            enableTransitionType(LayoutTransition.CHANGING)
                        }
                        orientation = LinearLayout.VERTICAL

                        verticalLayout {
                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }
                            verticalPadding = dip(8)
                            clipChildren = false
                            clipToPadding = false
                            cardView {
                                layoutTransition = LayoutTransition().apply {
                                    enableTransitionType(LayoutTransition.CHANGING)
                                }
                                setCardBackgroundColor(Color.WHITE)
                                cardElevation = dip(2).toFloat()

                                verticalLayout {
                                    id = R.id.card_items_container
                                    verticalPadding = dip(16)

                                    titleHeader = textView {
                                        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        textColor = resources.getColor(R.color.colorAccent)
                                        textSize = 14f
                                        setPadding(dip(20), dip(8), dip(24), dip(16))
                                    }
                                }
                            }.lparams(width = matchParent, height = wrapContent)
                        }
                    }

                    // The third card holds the patient signature and ID photo actions.
                    ankoView({ LinearLayout(it) }, theme = 0) {
                        layoutTransition = LayoutTransition().apply {
                            enableTransitionType(LayoutTransition.CHANGING)
                        }
                        orientation = LinearLayout.VERTICAL

                        verticalLayout {
                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }
                            verticalPadding = dip(8)
                            clipChildren = false
                            clipToPadding = false
                            cardView {
                                layoutTransition = LayoutTransition().apply {
                                    enableTransitionType(LayoutTransition.CHANGING)
                                }
                                setCardBackgroundColor(Color.WHITE)
                                cardElevation = dip(2).toFloat()

                                verticalLayout {
                                    id = R.id.card_items_container
                                    verticalPadding = dip(16)

                                    backgroundResource = R.color.white
                                    textView {
                                        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        textColor = resources.getColor(R.color.colorAccent)
                                        textSize = 14f
                                        setPadding(dip(20), dip(8), dip(24), dip(16))
                                        text = getString(R.string.signature)
                                    }

                                    // Tapping opens an alert built by getSignatureDialogAlert,
                                    // with this button passed in. Validation reads the presenter's
                                    // signatureAdded flag, not this button's label.
                                    addSignatureButton = themedButton(getString(R.string.add_patient_signature), theme = R.style.PrimaryFlatButton) {
                                        setOnClickListener {
                                            this@with.ctx.alert(this@DocumentFormFragment.getSignatureDialogAlert(this)).show()
                                        }
                                    }.apply { offset() }

                                    // The id lets clientPhotoAttached find this button later.
                                    // Tapping asks MainActivity to pick an image, and in any other
                                    // activity the safe cast makes the tap do nothing.
                                    addPatientPhotoButton = themedButton(getString(R.string.add_patient_id_photo), theme = R.style.PrimaryFlatButton) {
                                        id = R.id.add_patient_photo_btn
                                        setOnClickListener {
                                            (activity as? MainActivity)?.pickImageAddPatientIdPhoto()
                                        }
                                    }.apply { offset() }


                                }

                            }.lparams(width = matchParent, height = wrapContent)

                        }
                    }

                    // The fourth card holds the witness name and witness signature.
                    ankoView({ LinearLayout(it) }, theme = 0) {
                        layoutTransition = LayoutTransition().apply {
                            enableTransitionType(LayoutTransition.CHANGING)
                        }
                        orientation = LinearLayout.VERTICAL

                        verticalLayout {
                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }
                            verticalPadding = dip(8)
                            clipChildren = false
                            clipToPadding = false
                            cardView {
                                layoutTransition = LayoutTransition().apply {
                                    enableTransitionType(LayoutTransition.CHANGING)
                                }
                                setCardBackgroundColor(Color.WHITE)
                                cardElevation = dip(2).toFloat()

                                verticalLayout {
                                    id = R.id.card_items_container
                                    verticalPadding = dip(16)

                                    witnessHeader = textView {
                                        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        textColor = resources.getColor(R.color.colorAccent)
                                        textSize = 14f
                                        setPadding(dip(20), dip(8), dip(24), dip(16))
                                        text = getString(R.string.witness)
                                    }

                                    // Witness name edits go to the presenter's witnessName
                                    // observer, and the row is offset like the buttons next to it.
                                    witnessNameRow = textRow {
                                        hint = context.getString(R.string.witness_name)
                                        editText?.textChanges()?.skipInitialValue()?.subscribe(documentFormPresenter.witnessName)
                                    }.offset()

                                    // Opens the witness signature alert built by
                                    // scriveWitnessSignatureDialogView, with this button passed
                                    // in.
                                    addWitnessSignatureButton = themedButton(getString(R.string.add_witness_signature), theme = R.style.PrimaryFlatButton) {
                                        setOnClickListener {
                                            this@with.ctx.alert(this@DocumentFormFragment.scriveWitnessSignatureDialogView(this)).show()
                                        }
                                    }.apply { offset() }
                                }

                            }.lparams(width = matchParent, height = wrapContent)

                        }
                    }

                    // Done sends the form item answers to the presenter only when validation
                    // passes. Patient and witness text values already reached the presenter as
                    // they were typed.
                    doneButton = themedButton(theme = R.style.PrimaryFlatButton) {
                        setOnClickListener {
                            if (checkIfAllFieldsCompleted()) {
                                documentFormPresenter.setContent(fields)
                            }
                        }
                        // This is the default label, and showHints may replace it with
                        // formHints.done.
                        setText(R.string.done)
                    }.lparams(width = matchParent, height = wrapContent) {
                        margin = dip(16)
                    }

                }
            }
        }
    }

    /**
     * Checks required inputs in a fixed order and stops at the first failure, showing one Snackbar
     * for it and returning false. A true result means every check passed. The checks cover the
     * date text, the name, the birthday text, a birthday in the past and the patient signature.
     * Form items, witness data and the ID photo are not checked.
     */
    private fun checkIfAllFieldsCompleted(): Boolean {
        if (dateRow.dateEditText.text.isNullOrBlank()) {
            // This runs only from the done button's click, while the view exists, which the
            // non-null assertion relies on.
            Snackbar.make(view!!, "Date field must not be empty", Snackbar.LENGTH_LONG).show()
        } else if (nameRow.text.isNullOrBlank()) {
            Snackbar.make(view!!, "Name field must not be empty", Snackbar.LENGTH_LONG).show()
        } else if (birthdayRow.dateEditText.text.isNullOrBlank()) {
            Snackbar.make(view!!, "Birthday field must not be empty", Snackbar.LENGTH_LONG).show()
        } else if (birthdayRow.date.time - Date().time >= 0) {
            Snackbar.make(view!!, "Birthday can't be in future!", Snackbar.LENGTH_LONG).show()
        } else if (!documentFormPresenter.signatureAdded) {
            Snackbar.make(view!!, "Signature must be added", Snackbar.LENGTH_LONG).show()
        } else {
            return true
        }
        return false
    }

    /**
     * Replaces the default labels with the form's own hint texts. It also sets the signature and
     * photo button texts, so whichever of showHints and showPatient runs last decides whether
     * those buttons read added or the prompt.
     */
    override fun showHints(formHints: FormHints) {
        header.text = formHints.generalInformation
        dateRow.hint = formHints.date
        nameRow.hint = formHints.patientName
        parentRow.hint = formHints.parentOrLegalGuardian
        birthdayRow.hint = formHints.dateOfBirth
        phoneRow.hint = formHints.phone
        emailRow.hint = formHints.email
        emergencyPersonRow.hint = formHints.emergencyContactPerson
        addressRow.hint = formHints.address
        cityRow.hint = formHints.city
        stateRow.hint = formHints.state
        zipcodeRow.hint = formHints.zipCode

        addSignatureButton.text = formHints.addPatientSignature
        addPatientPhotoButton.text = formHints.addPatientIdPhoto

        witnessHeader.text = formHints.witness
        witnessNameRow.hint = formHints.witnessName
        addWitnessSignatureButton.text = formHints.addWitnessSignature
        doneButton.text = formHints.done
    }

    /**
     * These row references are assigned in onCreateView and read by showPatient, showHints and
     * validation.
     */
    lateinit var nameRow: TextRow
    lateinit var addressRow: TextRow
    lateinit var cityRow: TextRow
    lateinit var zipcodeRow: TextRow
    lateinit var emailRow: TextRow
    lateinit var stateRow: TextRow
    lateinit var phoneRow: TextRow
    lateinit var emergencyPersonRow: TextRow
    lateinit var emergencyContactRow: TextRow
    lateinit var parentRow: TextRow
    lateinit var dateRow: DateRow
    lateinit var birthdayRow: DateRow
    /**
     * Holds the answers for the form items and is assigned by showForm. The done button reads it,
     * so showForm must have run before done is tapped.
     */
    lateinit var fields: Map<FormItem, FormItemValue>
    /**
     * Button labels here are rewritten by showPatient, showHints and, for the photo button,
     * clientPhotoAttached.
     */
    lateinit var addSignatureButton: Button
    lateinit var addPatientPhotoButton: Button
    lateinit var addWitnessSignatureButton: Button

    lateinit var doneButton: Button
    lateinit var witnessNameRow: TextRow
    /**
     * The second card's outer layout, which showForm searches for the container that receives item
     * rows.
     */
    lateinit var fieldsSection: LinearLayout
    /**
     * header and witnessHeader take hint texts in showHints, while titleHeader shows the form
     * title from showForm.
     */
    lateinit var header: TextView
    lateinit var titleHeader: TextView
    lateinit var witnessHeader: TextView
}
