/*
 * Drives the upgrade screen for a pack, a monthly subscription and a yearly subscription through
 * the billing interactor and router. On first attach it checks that the billing items are loaded,
 * then shows the three prices. If they are not loaded, it reports an error and navigates back.
 * Each buy method follows the same flow: it calls startBuying, runs the purchase, and always calls
 * endBuying. Then it shows success, failure or nothing, depending on whether the result reports
 * success, reports failure or ends in an error. Both fields are injected in init, which must run
 * before any lifecycle or buy call reads them.
 */
package com.fenrera.microblading.presentation.user.presenter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.billing.BillingInteractor
import com.fenrera.microblading.presentation.common.TitledPresenter
import com.fenrera.microblading.presentation.user.view.UpgradeView
import com.fenrera.microblading.ui.view.utils.async
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber
import javax.inject.Inject

@InjectViewState
class UpgradePresenter : TitledPresenter<UpgradeView>() {

    @Inject
    lateinit var billingInteractor: BillingInteractor
    @Inject
    lateinit var router: Router

    init {
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Upgrade")

        // The guard must come before the price reads below, because pack and both subscriptions
        // are only read once itemsLoaded is true; return stops the price reads from running.
        if (!billingInteractor.itemsLoaded) {
            viewState.closeWithError()
            // Navigation is posted to the main looper 300 ms later, so the view first gets
            // closeWithError and router.backTo("main") runs on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                router.backTo("main")
            }, 300)

            return
        }

        viewState.showPackPrice(billingInteractor.pack.price)
        // The price is placed into a text template, so a price of 4.99 shows as "4.99 per month".
        viewState.showSubscriptionPrice("${billingInteractor.monthSubscription.price} per month")
        viewState.showYearSubscriptionPrice("${billingInteractor.yearSubscription.price} per year")
    }

    @SuppressLint("CheckResult")
    fun onBuySubscription() {
        // startBuying is called before the purchase starts, and both result paths below call
        // endBuying, so the buying state ends whether the purchase succeeds, fails or throws.
        viewState.startBuying()
        billingInteractor.buySubscription()
                .async()
                .subscribe({
                    viewState.endBuying()
                    // A completed purchase with success false goes to errorBuying, while a thrown
                    // error only calls endBuying and logs it, so the view gets no errorBuying in
                    // that case.
                    if (it.success) {
                        viewState.successBuying()
                    } else {
                        viewState.errorBuying()
                    }
                }, {
                    viewState.endBuying()
                    Timber.d(it)
                })
    }

    @SuppressLint("CheckResult")
    fun onBuySubscriptionForYear() {
        viewState.startBuying()
        // Same flow as onBuySubscription, but with the yearly subscription purchase.
        billingInteractor.buySubscriptionForYear()
                .async()
                .subscribe({
                    viewState.endBuying()
                    if (it.success) {
                        viewState.successBuying()
                    } else {
                        viewState.errorBuying()
                    }
                }, {
                    viewState.endBuying()
                    Timber.d(it)
                })
    }

    @SuppressLint("CheckResult")
    fun onBuyPack() {
        viewState.startBuying()
        // Same flow for the one-off pack purchase.
        billingInteractor.buyPack()
                .async()
                .subscribe({
                    viewState.endBuying()
                    if (it.success) {
                        viewState.successBuying()
                    } else {
                        viewState.errorBuying()
                    }
                }, {
                    viewState.endBuying()
                    Timber.d(it)
                })
    }


}
