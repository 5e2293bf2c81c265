/*
 * Runs the e-mail forms screen. On first attach it refreshes the forms, then validates the address
 * and message the user typed and sends the forms held in the shared create-form model to that
 * address. Sending shows its own progress state, and on success it returns to the user screen.
 */
package com.fenrera.microblading.presentation.forms.presenter

import android.widget.EditText
import com.fenrera.microblading.R
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.forms.view.EmailView
import com.fenrera.microblading.ui.view.utils.async
import com.fenrera.microblading.ui.view.utils.isValidEmailAddress
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class MailFormsPresenter : BasePresenter<EmailView>() {
    init {
        Injector.inject(this)
    }

    @Inject
    lateinit var router: Router
    @Inject
    lateinit var createFormInteractor: CreateClientFormInteractor
    @Inject
    lateinit var formsInteractor: FormsInteractor


    /**
     * Only failures matter here; a successful refresh shows nothing.
     */
    fun load() {
        formsInteractor.updateForms().async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ }, { defaultErrorConsumer(it) })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("E-mail forms")
        load()
    }

    fun getSelectedForms(): List<Form> {
        return createFormInteractor.model.forms
    }

    fun submitEmailForm(email: EditText, text: EditText) {
        val emailAddress = email.text.toString()
        val content = text.text.toString()

        // Clears old errors first so a corrected field does not keep its previous message.
        email.error = null
        text.error = null

        // Checks run in order and stop at the first failure, so with a bad address and an empty
        // message only the address field shows an error.
        when {
            !emailAddress.isValidEmailAddress() -> viewState.showError(email, R.string.this_field_is_required)
            content.isEmpty() -> viewState.showError(text, R.string.this_field_is_required)
            else -> {
                // The progress state is switched off on both the success and the error path.
                viewState.showSending(true)
                createFormInteractor.sendFormToEmail(emailAddress, content, getSelectedForms())
                        .async().subscribe({ onEmailSubmitted() }, {
                    viewState.showSending(false)
                    defaultErrorConsumer(it)
                })
            }
        }
    }

    private fun onEmailSubmitted() {
        viewState.showSending(false)
        router.backTo("user")
    }
}
