/*
 * Shows the templates a new client form can be built from and passes each tick to
 * CreateClientFormInteractor. It then asks how the form is filled and hands that choice to the
 * same interactor. The template list comes from FormsInteractor.updateForms, loaded on the first
 * attach or again through load, with the view's spinner and error display wrapped around the
 * request. whileAlive keeps each subscription until the presenter is destroyed.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.forms.model.UIForm
import com.fenrera.microblading.presentation.forms.view.ChooseFormsView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * Chooses the templates a new client form is made of, and whether the client fills them here
 * or gets them by e-mail.
 */
@InjectViewState
class ChooseFormsPresenter : BasePresenter<ChooseFormsView>() {

    @Inject lateinit var formsInteractor: FormsInteractor
    @Inject lateinit var createFormInteractor: CreateClientFormInteractor
    @Inject lateinit var router: Router

    init {
        // Fills these fields and the inherited toolbarInteractor, which setTitle in
        // onFirstViewAttach needs.
        Injector.inject(this)
    }

    /**
     * The selection is held in createFormInteractor; the UIForm list shown is not changed here.
     */
    val onFormChecked: (Form, Boolean) -> Unit = { form, checked ->
        if (checked) createFormInteractor.select(form) else createFormInteractor.deselect(form)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Choose forms")
        load()
    }

    fun load() {
        whileAlive {
            // doFinally hides the spinner after success, failure or disposal alike, and every
            // template is shown unchecked.
            formsInteractor.updateForms()
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ forms -> viewState.showForms(forms.map { UIForm(it, false) }) }, { defaultErrorConsumer(it) })
        }
    }

    fun onDoneClicked() {
        viewState.showSubmitFormType()
    }

    fun onEmailFormFillSelected() {
        createFormInteractor.showEmailFormInput()
    }

    fun onDeviceFormFillSelected() {
        createFormInteractor.formsSelected()
    }
}
