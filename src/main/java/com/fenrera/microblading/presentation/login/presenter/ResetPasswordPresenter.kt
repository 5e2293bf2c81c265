/*
 * Starts a password reset for an email address through the injected interactor and shows loading
 * while the request is in flight. On success it shows a system message and returns along the
 * navigation chain to the "login" screen. On failure it hands the error to the default error
 * consumer. The title is set once, at construction.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.ResetPasswordInteractor
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.login.view.ResetPasswordView
import com.fenrera.microblading.ui.view.utils.async
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class ResetPasswordPresenter : TitledPresenter<ResetPasswordView>() {
    init {
        Injector.inject(this)
        setTitle("I forgot password")
    }

    @Inject                                             lateinit var resetPasswordInteractor: ResetPasswordInteractor
    @Inject                                             lateinit var router: Router

    fun resetPassword(email: String){
        resetPasswordInteractor.resetPassword(email)
            .async()
            .doOnSubscribe { defaultStartLoadingConsumer(it) }
            .doFinally { defaultFinishLoadingConsumer() }
            .subscribe({
                router.showSystemMessage("We send activation link on your email, open on your device")
                // backTo returns to the existing "login" screen and drops the screens above it,
                // instead of pushing a new login screen.
                router.backTo("login")
            },{
                defaultErrorConsumer(it)
            })

    }

}
