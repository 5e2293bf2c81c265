/*
 * Runs the promo code screen: on first attach it sets the title and loads the user's current promo
 * code into the view. Later, onPromocode sends a code to the user interactor and reports whether
 * activation succeeded. All results go through viewState, so Moxy queues them for views that are
 * not attached yet.
 */
package com.fenrera.microblading.presentation.user.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.user.UserInteractor
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.user.view.PromocodeView
import com.fenrera.microblading.ui.view.utils.async
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class PromocodePresenter : TitledPresenter<PromocodeView>() {

    @Inject lateinit var userInteractor: UserInteractor

    init {
        // Injection runs in init so that userInteractor is set before Moxy calls
        // onFirstViewAttach; reading it earlier would throw.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Promo code")

        // On failure the error handler is empty, so showPromo is never called and the view keeps
        // whatever it showed before.
        userInteractor.getPromoCode()
                .async()
                .subscribe({
                    viewState.showPromo(it)
                }, {})
    }

    fun onPromocode(promo: String) {
        // Reduces activation to a boolean for the view: any emitted result gives showResult(true),
        // and any error gives showResult(false).
        userInteractor.activatePromocode(promo)
                .async()
                .subscribe({
                    viewState.showResult(true)
                }, {
                    viewState.showResult(false)
                })
    }

}
