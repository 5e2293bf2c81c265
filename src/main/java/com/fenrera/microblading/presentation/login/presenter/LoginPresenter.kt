package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.AuthInteractor
import com.fenrera.microblading.domain.auth.model.AuthCredentials
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.login.view.LoginView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class LoginPresenter : TitledPresenter<LoginView>() {

    @Inject lateinit var authInteractor: AuthInteractor
    @Inject lateinit var router: Router

    init {
        // Injection comes before the title, so the fields are ready when the view attaches.
        Injector.inject(this)
        // Kept by TitledPresenter, which shows it on each attach, so it comes back when the user
        // returns to this screen.
        title = "Log in"
    }

    /**
     * On success the token is stored and the main screen opens; a refusal shows the error.
     */
    fun attemptLogin(email: String, password: String) {
        // Each call starts a new request; loading shows from subscribe until it ends or fails.
        authInteractor.authenticate(AuthCredentials(email, password))
            .async()
            .doOnSubscribe { defaultStartLoadingConsumer(it) }
            .doFinally { defaultFinishLoadingConsumer() }
            .subscribe({
                // startMain is one-execution, so a recreated view does not open the main screen
                // again.
                viewState.startMain()
            }, {
                defaultErrorConsumer(it)
            })
    }

    fun onSignUpClicked() {
        // The key must match a screen name the navigator resolves.
        router.navigateTo("signup")
    }

    fun onResetPasswordClicked() {
        router.navigateTo("reset")
    }
}
