/*
 * Serves the shared login host. After the first view attach it mirrors the toolbar title and
 * visibility streams onto the view. It routes an incoming link either to the password-reset
 * completion screen or to the login screen. Credentials taken from a reset link reach the reset
 * interactor before navigation, so the completion screen can find them there.
 */
package com.fenrera.microblading.presentation.login.presenter

import android.net.Uri
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.ResetPasswordInteractor
import com.fenrera.microblading.domain.auth.model.ResetPasswordCredentials
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.TitledView
import com.fenrera.microblading.ui.view.utils.async
import com.fenrera.microblading.utils.penult
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import javax.inject.Inject

@InjectViewState
class LoginCommonPresenter : BasePresenter<TitledView>() {

    init {
        Injector.inject(this)
    }

    @Inject lateinit var resetPasswordInteractor: ResetPasswordInteractor
    @Inject lateinit var router: Router

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        whileAlive {
            toolbarInteractor.observeTitle()
                .async()
                .subscribe({
                    viewState.showTitle(it)
                }, {/* NOP */})
        }

        whileAlive {
            toolbarInteractor.observeShowing()
                .subscribe {
                    viewState.showToolbar(it)
                }
        }
    }

    fun onUri(uri: Uri?) {
        uri
            ?.pathSegments
            ?.takeIf{
                // Both words must appear somewhere among the path segments, in any position and
                // order.
                it.contains("password") and it.contains("reset")
            }?.let {
                val userId = it.penult()
                val code = it.last()

                val credentials = ResetPasswordCredentials(userId, code)
                resetPasswordInteractor.onCredentials(credentials)

                router.newRootScreen("reset:complete")
            }
            ?: run {
                router.newRootScreen("login")
            }
    }

}
