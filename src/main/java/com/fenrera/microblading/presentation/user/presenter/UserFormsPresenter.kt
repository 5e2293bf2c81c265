/*
 * Drives the user's form list and its undoable removal. On first attach it subscribes to the forms
 * stream and pushes each list to the view. The click lambdas pick a form in editFormInteractor and
 * then navigate through router. A removed item is staged in deleteFormInteractor, and a coroutine
 * in `job` commits it after a delay unless undoDeleting cancels it first. Subscriptions held in
 * `disposables` are cleared in onDestroy.
 */
package com.fenrera.microblading.presentation.user.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.DeleteFormInteractor
import com.fenrera.microblading.domain.documents.EditFormInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.user.view.UserFormsView
import com.fenrera.microblading.ui.view.utils.async

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

import moxy.InjectViewState
import moxy.MvpPresenter

import ru.terrakok.cicerone.Router

@InjectViewState
class UserFormsPresenter : MvpPresenter<UserFormsView>() {

    @Inject
    lateinit var formInteractor: FormsInteractor
    @Inject
    lateinit var editFormInteractor: EditFormInteractor
    @Inject
    lateinit var deleteFormInteractor: DeleteFormInteractor
    @Inject
    lateinit var router: Router

    /**
     * Holds the subscriptions registered through whileAlive, so onDestroy can dispose them
     * together.
     */
    private val disposables = CompositeDisposable()

    fun whileAlive(block: () -> Disposable) {
        disposables.add(block())
    }

    init {
        // Fills the lateinit interactors and router at construction, before any lambda or
        // lifecycle callback can read them.
        Injector.inject(this)
    }

    override fun onDestroy() {
        // Disposing here stops the forms stream from pushing lists into viewState after the
        // presenter is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        whileAlive {
            formInteractor.observe()
                .async()
                .subscribe({
                    // Each emission is copied into a new mutable list, and under
                    // AddToEndSingleStrategy it replaces the previously shown list.
                    viewState.showUserForms(it.toMutableList())
                }, {})
        }
    }

    /**
     * The pending delayed commit of the last staged removal; it is null until the first removal.
     */
    var job: Job? = null

    fun undoDeleting() {
        // Cancelling before the delay ends stops delete() from running. The Pair from cancel()
        // gives the view back the index and form to reinsert.
        job?.cancel()
        viewState.returnRemoved(deleteFormInteractor.cancel())
    }

    val onFormClicked: (Form) -> Unit = { form ->
        editFormInteractor.selectForm(form)
        router.navigateTo("form")
    }

    val onNewFormClicked: () -> Unit = {
        editFormInteractor.selectForm(Form())
        router.navigateTo("form")
    }

    val onLibraryFormClicked: () -> Unit = {
        router.navigateTo("library")
    }

    /**
     * Two removals in a row, say A at index 2 and then B at index 5 within five seconds: A's job
     * is still active, so A is committed at once by delete(). Then B is staged and a new five
     * second timer starts.
     */
    val onFormRemove: (Form, Int) -> Unit = { item, index ->

        if (job?.isActive == true) {
            job?.cancel()
            delete()
        }
        deleteFormInteractor.add(item, index)

        viewState.showItemRemoved()
        // The removal is committed only after the undo period has passed
        job = MainScope().async {
            // The undo window, in milliseconds.
            delay(5000)
            delete()
        }
    }

    /**
     * Hides the undo notice, then runs the interactor's deletion off the caller; its outcome is
     * not reported to the view.
     */
    fun delete() {
        viewState.hideItemRemoved()
        deleteFormInteractor.delete()
            .async()
            .subscribe({}, {})
    }


}
