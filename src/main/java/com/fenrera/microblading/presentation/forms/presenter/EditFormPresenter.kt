/*
 * Drives the form editor screen. On construction it subscribes to the form stream and pushes the
 * headline, allow-user flag, items and language name to the view on every emission. Each emission
 * also fetches the language list to turn the form's locale into a display name. Item clicks and
 * the new-item action hand a FormItem to the item interactor before opening the item screen. Other
 * callbacks pass edits to the form interactor, and done() finishes the edit and returns to the
 * user screen on success.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.EditFormInteractor
import com.fenrera.microblading.domain.documents.EditFormItemInteractor
import com.fenrera.microblading.domain.documents.LibraryInteractor
import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.Language
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.forms.view.EditFormView
import com.fenrera.microblading.ui.view.utils.async
import java.util.Random
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class EditFormPresenter : BasePresenter<EditFormView>() {

    @Inject lateinit var formInteractor: EditFormInteractor
    @Inject lateinit var formItemInteractor: EditFormItemInteractor
    @Inject lateinit var libraryInteractor: LibraryInteractor
    @Inject lateinit var router: Router

    init {
        // Injection has to run before observeForm, because the lateinit interactors are not set
        // until then.
        Injector.inject(this)

        formInteractor.observeForm()
                .async()
                .subscribe { form ->
                    viewState.showHeadline(form.title.takeUnless { it.isBlank() })
                    viewState.showAllowUser(form.allowUserId)
                    viewState.showFormItems(form.fields)
                    val locale = form.language
                    libraryInteractor.getLanguages()
                            .async()
                            .subscribe({
                                // If no language has the form's locale, a placeholder string is
                                // shown instead, and a failed language lookup is ignored.
                                viewState.showLanguage((it.find { it.locale == locale })?.name ?: "...    ")
                            }, {})
                }
        setTitle("Form")
    }

    /**
     * New items get a negative id, which no saved item has, so createOrUpdate adds them and
     * finishEdit sends them as new.
     */
    val onNewFormItemClicked: () -> Unit = {
        formItemInteractor.setItem(FormItem().also { it.id = -1 - Random().nextInt(Int.MAX_VALUE) })
        router.navigateTo("form:item")
    }

    /**
     * An existing item is passed as it is, so it keeps its own id, unlike the negative id given to
     * new items.
     */
    val onFormItemClicked = { item: FormItem ->
        formItemInteractor.setItem(item)
        router.navigateTo("form:item")
    }

    /**
     * Wraps removeFormItem so that the lambda returns Unit whatever that call returns.
     */
    val removeFormItem = { item: FormItem -> formInteractor.removeFormItem(item); Unit }

    val clientIdPhotoChanges: (Boolean) -> Unit = { formInteractor.setAllowUserId(it) }

    val formHeadlineTextChanges: (CharSequence) -> Unit = { formInteractor.setHeadLine(it.toString()); }

    val onItemMoved = { item: FormItem, to: Int ->
        formInteractor.changeItemPosition(item, to)
    }

    fun done() {
        // Errors are swallowed, so a failed finish leaves the user on this screen with no message.
        formInteractor.finishEdit()
                .async()
                .subscribe({ router.backTo("user") }, {})
    }

    fun onDeleteFormItem(item: FormItem) {
        formInteractor.removeFormItem(item)
    }

    fun onLanguageClicked() {
        libraryInteractor.getLanguages()
                .async()
                .subscribe({ viewState.showLanguageDialog(it) }, {})
    }

    fun onLanguageSelected(language: Language) {
        formInteractor.setLanguage(language.locale)
    }
}
