/*
 * Drives the client forms list screen: it refreshes forms through ClientFormsInteractor, shows
 * each list the interactor's observe() stream emits, and turns row clicks into navigation or
 * deletion. load and deletion only start interactor work and handle loading, deleting and error
 * states. filter shows its own narrowed list directly. Creating a form first fetches the user to
 * check whether a form may still be created.
 */
package com.fenrera.microblading.presentation.forms.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.documents.ClientFormsInteractor
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.user.UserInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.forms.view.FormsView
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class ClientFormsPresenter : BasePresenter<FormsView>() {

    @Inject
    lateinit var clientFormsInteractor: ClientFormsInteractor
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var createFormInteractor: CreateClientFormInteractor
    @Inject
    lateinit var userInteractor: UserInteractor

    /**
     * Injection runs in init, so every lateinit field is set before any click handler or lifecycle
     * callback can use it.
     */
    init {
        Injector.inject(this)
        title = "Forms"
    }

    /**
     * Opens the detail screen, passing the clicked Int as the navigation argument.
     */
    val onClientFormClick: (Int) -> Unit = {
        router.navigateTo("form:detail", it)
    }

    fun load() {
        "load".logStart()
        // The emitted value is discarded; only the loading indicators and errors are handled here.
        clientFormsInteractor.update()
            .async()
            .doOnSubscribe { defaultStartLoadingConsumer(it) }
            .doFinally { defaultFinishLoadingConsumer() }
            .subscribe({ }, { defaultErrorConsumer(it) })
    }


    val onDeleteClientFormClick: (Int) -> Unit = {
        viewState.showDeleting(true)
        clientFormsInteractor.deleteClientForm(it).async().subscribe({
            viewState.showDeleting(false)
        }, {
            // The deleting indicator is cleared on both success and failure, so an error cannot
            // leave it showing.
            viewState.showDeleting(false)
            defaultErrorConsumer(it)
        })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The observe() subscription is started on the first attach only, inside whileAlive.
        whileAlive {
            clientFormsInteractor.observe().async().subscribe {
                viewState.showForms(it)
            }
        }
    }

    val onCreateFormClicked: () -> Unit = {
        "".logStart()

        userInteractor.getUser().async().subscribe({
            // A user with availableForms 0 but an active subscription still starts creation; with
            // 0 and no subscription the message is shown instead.
            if (it.availableForms > 0 || it.subscription)
                createFormInteractor.start()
            else
                viewState.showNoAvailableFormsMessage()
        }, { "oncreateformClicked".logError(it) })
    }

    val onCustomizeFormsClicked = Consumer<Unit> { router.navigateTo("user") }

    fun filter(userQuery: String) {
        whileAlive {
            // Each refreshed list is narrowed to the elements whose contains(userQuery) is true
            // and shown directly, replacing whatever observe() last pushed to the view.
            clientFormsInteractor.update()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {CoroutineScope(Dispatchers.Main).launch { viewState.startLoading() }}
                .doFinally{viewState.stopLoading()}
                .map { it.filter { it.contains(userQuery) }}
                .async().subscribe(Consumer {
                    viewState.showForms(it)
                }, Consumer { defaultErrorConsumer(it) })
        }
    }
}
