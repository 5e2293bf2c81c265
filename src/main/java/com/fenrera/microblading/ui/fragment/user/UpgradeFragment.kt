/*
 * Shows the upgrade screen with a pack, a subscription and a yearly subscription option. Taps on
 * the three buttons go to the presenter's buy methods. The presenter sends back price strings
 * through the UpgradeView methods, and these become the button labels. A network failure reported
 * by the presenter shows a toast.
 */
package com.fenrera.microblading.ui.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.user.presenter.UpgradePresenter
import com.fenrera.microblading.presentation.user.view.UpgradeView
import com.fenrera.microblading.ui.view.utils.onClick
import kotlinx.android.synthetic.main.upgrade_fragment.*
import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import org.jetbrains.anko.browse
import org.jetbrains.anko.toast

class UpgradeFragment : MvpFragment(), UpgradeView {


    override fun startBuying() {

    }

    override fun successBuying() {

    }

    override fun errorBuying() {

    }

    override fun endBuying() {

    }


    override fun showPackPrice(pack: String) {
        packButton.text = pack
    }

    override fun showSubscriptionPrice(subscription: String) {
        subscriptionButton.text = subscription
    }

    override fun showYearSubscriptionPrice(subscriptionPrice: String) {
        subscriptionYearButton.text = subscriptionPrice
    }

    override fun closeWithError() {
        toast(R.string.network_error)
    }

    /**
     * Moxy fills this field through the generated binder before the click handlers below can run.
     */
    @InjectPresenter
    lateinit var upgradePresenter: UpgradePresenter


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns null when no inflater is supplied.
        return inflater?.inflate(R.layout.upgrade_fragment, container, false)
    }

    /**
     * The synthetic view accessors only resolve after the view exists, so listeners are attached
     * here rather than in onCreateView.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the address stored in the privacy_policy string resource in a browser.
        termsOfService.onClick {
            browse(getString(R.string.privacy_policy))
        }
        packButton.onClick { upgradePresenter.onBuyPack() }
        subscriptionButton.onClick { upgradePresenter.onBuySubscription() }
        subscriptionYearButton.onClick { upgradePresenter.onBuySubscriptionForYear() }
    }

}
