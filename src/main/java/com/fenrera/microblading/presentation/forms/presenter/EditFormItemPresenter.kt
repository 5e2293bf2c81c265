package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.EditFormItemInteractor
import com.fenrera.microblading.domain.documents.model.FormItemType
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.forms.view.EditFormItemView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class EditFormItemPresenter : BasePresenter<EditFormItemView>() {

    @Inject lateinit var interactor: EditFormItemInteractor
    @Inject lateinit var router: Router

    init {
        Injector.inject(this)

        // Subscribed once at construction, so every item the interactor emits reaches the view for
        // the presenter's whole life.
        interactor.observeItem()
                .async()
                .subscribe { viewState.showItem(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Form item")
    }


    /**
     * A true isInput means input, false means checkbox.
     */
    fun save(text: String, isInput: Boolean) {
        // The saving flag is cleared in doFinally, so it drops on both success and error, but
        // navigation back happens only on success; a failed save keeps the screen open.
        viewState.saving(true)
        interactor.set(text, if (isInput) FormItemType.input else FormItemType.checkbox)
        interactor.done()
                .async()
                .doFinally { viewState.saving(false) }
                .subscribe({ router.backTo("form") }, {})

    }
}
