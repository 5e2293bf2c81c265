package com.fenrera.microblading.presentation.main.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.AuthInteractor
import com.fenrera.microblading.domain.billing.BillingInteractor
import com.fenrera.microblading.domain.documents.AttachClientPhotoInteractor
import com.fenrera.microblading.domain.projects.ProjectsInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.main.view.MainView
import com.fenrera.microblading.ui.view.utils.async
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * The presenter of the main screen's host: it opens the main screen, shows each screen's title,
 * checks the session and asks to confirm an unconfirmed phone.
 */
@InjectViewState
class MainPresenter : BasePresenter<MainView>() {

    @Inject lateinit var router: Router
    @Inject lateinit var authInteractor: AuthInteractor
    @Inject lateinit var projectsInteractor: ProjectsInteractor
    @Inject lateinit var attachClientPhotoInteractor: AttachClientPhotoInteractor
    @Inject lateinit var billingInteractor: BillingInteractor

    init {
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only on the first attach, so a recreated view keeps the current screen stack.
        router.newRootScreen("main")
        whileAlive {
            // Errors are swallowed; a failed stream only stops updating the title.
            toolbarInteractor.observeTitle().async().subscribe({ viewState.showTitle(it) }, {})
        }
        whileAlive {
            // Errors are swallowed here too, leaving the toolbar as it was.
            toolbarInteractor.observeShowing().async().subscribe({ viewState.showToolbar(it) }, {})
        }
        // A logout or a token the server refuses ends the session.
        whileAlive {
            authInteractor.observeAuthState.async().subscribe({ if (!it) viewState.startLogin() }, {})
        }
        whileAlive {
            authInteractor.checkAuth().async().subscribe({
                // Asked only when the token is valid and the phone is not yet confirmed.
                if (it.isTokenValid && !it.isPhoneValidated) validatePhone()
            }, {})
        }
    }

    /**
     * Asks for the SMS code; a new code is sent to the phone, and the send button is enabled once
     * it is on its way.
     */
    private fun validatePhone() {
        viewState.validatePhone()
        // MainScope runs on the main thread, so the view is touched there after the IO call.
        MainScope().launch {
            // Moved to the IO dispatcher, off the main thread.
            withContext(Dispatchers.IO) { authInteractor.verifyPhone() }
            viewState.setSendButtonEnabled()
        }
    }

    /**
     * Emits true when the code was refused, as an empty code is.
     */
    fun sendCode(code: String): Single<Boolean> =
        if (code.isBlank()) Single.just(true) else authInteractor.confirmCode(code).async()

    fun onPatientPhoto(path: String) {
        attachClientPhotoInteractor.attach(path)
    }
}
