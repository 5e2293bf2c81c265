/*
 * Runs sign-up with phone confirmation. signUp validates the phone number, joins it to its prefix,
 * registers through the auth interactor and then asks the view for the SMS code. resendSms
 * requests another code, and confirmCode finishes by starting the main flow. If the interactor
 * already holds a non-zero userId at first attach, the view goes straight to phone confirmation.
 * Each network call shows loading through the shared consumers.
 */
package com.fenrera.microblading.presentation.login.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.AuthInteractor
import com.fenrera.microblading.domain.auth.model.AuthCredentials
import com.fenrera.microblading.domain.error.FieldsError
import com.fenrera.microblading.domain.error.SMSCodeError
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.login.view.SignupView
import com.fenrera.microblading.ui.view.utils.async
import moxy.InjectViewState
import retrofit2.HttpException
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class SignupPresenter : TitledPresenter<SignupView>() {

    init {
        Injector.inject(this)
        setTitle("Sign up")
    }

    @Inject lateinit var authInteractor: AuthInteractor
    @Inject lateinit var router: Router

    private var lastUsedPhone = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (authInteractor.userId != 0) {
            viewState.showPhoneConfirm()
        }
    }

    fun signUp(email: String, password: String, phonePrefix: String, phone: String) {
        // Only leading and trailing characters that are neither digits nor '+' are trimmed, so "
        // (5551234567) " becomes "5551234567". Inner spaces or dashes stay, and the check below
        // then fails.
        val strippedPhone = phone.dropWhile { !it.isDigit() && it != '+' }
            .dropLastWhile { !it.isDigit() && it != '+' }

        // Exactly ten digits pass. A kept '+', as in "+15551234567", fails, so the country part
        // must come through phonePrefix, which is prepended unchecked.
        if (Regex("^[0-9]{10}\$").matches(strippedPhone)) {
            lastUsedPhone = phonePrefix + strippedPhone
            authInteractor.register(AuthCredentials(email, password, lastUsedPhone))
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({
                    viewState.showPhoneConfirm()
                }, {
                    defaultErrorConsumer(it)
                })
        } else {
            viewState.showError(FieldsError("Phone number must have format XXXXXXXXXX"))
        }
    }

    fun resendSms(phone: String) {
        lastUsedPhone = phone
        authInteractor.resendSms(phone)
            .async()
            .doOnSubscribe { defaultStartLoadingConsumer(it) }
            .doFinally { defaultFinishLoadingConsumer() }
            .subscribe({
                viewState.showPhoneConfirm()
            }, {
                defaultErrorConsumer(it)
            })
    }

    fun confirmCode(smsCode: String) {
        authInteractor.confirmCode(smsCode)
            .async()
            .doOnSubscribe { defaultStartLoadingConsumer(it) }
            .doFinally { defaultFinishLoadingConsumer() }
            .subscribe({
                viewState.startMain()
            }, {
                // Only a 404 response shows the SMS code error on the view. Every error, that one
                // included, goes to printStackTrace, and no other message reaches the user.
                if (it is HttpException) {
                    if (it.code() == 404) {
                        viewState.showError(SMSCodeError)
                    }
                }
                it.printStackTrace()
            })
    }
}
