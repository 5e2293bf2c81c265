/*
 * Drives the last step of a password reset. It asks the injected interactor to complete the reset
 * with a new password and shows loading through the shared start and finish consumers while the
 * call runs. On success the view starts the main flow. A field error rebuilds navigation so the
 * user can ask for a reset again, and any other error goes to the default error consumer.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.ResetPasswordInteractor
import com.fenrera.microblading.domain.error.FieldsError
import com.fenrera.microblading.domain.error.uiError
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.login.view.CompletePasswordResetView
import com.fenrera.microblading.ui.view.utils.async
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class CompletePasswordResetPresenter : TitledPresenter<CompletePasswordResetView>() {

    /**
     * Injection runs here, before the lateinit fields below are declared. This works because
     * lateinit properties have no initializer to overwrite the injected values.
     */
    init {
        Injector.inject(this)
        setTitle("Reset password")
    }

    @Inject                                             lateinit var resetPasswordInteractor: ResetPasswordInteractor
    @Inject                                             lateinit var router: Router

    fun resetPassword(password: String){
        resetPasswordInteractor.completeResetPassword(password)
            .async()
            .doOnSubscribe { defaultStartLoadingConsumer(it) }
            .doFinally { defaultFinishLoadingConsumer() }
            .subscribe({
                viewState.startMain()
            }, {
                // newRootScreen clears the chain first, so the navigateTo after it leaves "reset"
                // on top with "signup" beneath; swapping the two calls would discard the reset
                // screen.
                if (it.uiError is FieldsError) {
                    router.newRootScreen("signup")
                    router.navigateTo("reset")
                    router.showSystemMessage("Reset the password again")
                } else {
                    defaultErrorConsumer(it)
                }
            })
    }

}
