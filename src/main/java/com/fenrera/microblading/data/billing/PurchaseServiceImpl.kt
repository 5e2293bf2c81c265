/*
 * Connects to Google Play Billing, loads the products on sale and reports purchase results as a
 * stream of PurchaseStatus values. The constructor builds the BillingClient with a purchase
 * listener and starts the connection. Once setup succeeds, two async queries fill items with
 * one-time packs and subscriptions. buy launches the Play purchase flow for a chosen Product, and
 * the listener routes each completed purchase: packs are consumed first and reported when
 * consumption finishes, while subscriptions are reported at once. The listener, the consume
 * callback and the observe getter all share the subject behind observe.
 */
package com.fenrera.microblading.data.billing

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.fenrera.microblading.domain.billing.model.Product
import com.fenrera.microblading.domain.billing.model.ProductType
import com.fenrera.microblading.domain.billing.model.PurchaseStatus
import com.fenrera.microblading.domain.billing.service.PurchaseService
import com.fenrera.microblading.ui.activity.MainActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PurchaseServiceImpl(private val application: Application
):PurchaseService {


    /**
     * Built once in init and never replaced; every query, purchase flow and consume goes through
     * it.
     */
    private var client: BillingClient
    /**
     * Receives every purchase outcome; as a BehaviorSubject it replays the latest status to a new
     * subscriber, but observe swaps it for a new subject on each read.
     */
    private var purchaseStatus: BehaviorSubject<PurchaseStatus> =
        BehaviorSubject.create<PurchaseStatus>()

    init {
        val pms = HashMap<String, String?>()
        client = BillingClient.newBuilder(application).run {
            // The Play Billing library requires this before build; pending purchases then reach
            // the listener with a state other than PURCHASED and are skipped below.
            enablePendingPurchases()
            // Called for each purchase update: an OK result with a list routes each purchased item
            // by sku, a user cancellation emits canceled, and any other result, including OK with
            // a null list, emits success = false.
            setListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    list.forEach {
                        if (it.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            return@forEach
                        }
                        // A sku found in neither companion list is ignored; the two lists share no
                        // sku, so each purchase goes to at most one handler.
                        if (availableInapps.contains(it.sku)) {
                            handleInAppPurchase(it)
                        }
                        if (availableSubscriptions.contains(it.sku)) {
                            handleSubscriptionPurchase(it)
                        }
                    }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    purchaseStatus.onNext(PurchaseStatus(canceled = true))
                } else {
                    purchaseStatus.onNext(PurchaseStatus(success = false))
                }
            }
            build()
        }
        "|| ${client::class.java.simpleName} - funcname \"init\" started".debug()
        // Products are only queried after setup reports OK, so items stays empty until then, and
        // stays empty if setup fails; a disconnect is only logged.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                "|| ${this::class.java.simpleName} - funcname \"onBillingServiceDisconnected\" failed".debug()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                "|| ${this::class.java.simpleName} - funcname \"onBillingSetupFinished\" finished with ${billingResult.debugMessage} and ${billingResult.responseCode}".debug()
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                }
            }
        })

    }

    override val observe: Observable<PurchaseStatus>
        get() {
            // Each read creates a fresh subject, so later statuses reach only subscribers of the
            // most recently read subject, and a new subscriber gets no replay of earlier results.
            purchaseStatus = BehaviorSubject.create<PurchaseStatus>()
            return purchaseStatus
        }

    /**
     * Filled asynchronously by querySkuDetailsCallback and never cleared; packs and subscriptions
     * may appear in either order, depending on which query returns first.
     */
    override val items = mutableListOf<Product>()

    override fun buy(subscription: Product) {
        val billingParams = BillingFlowParams.newBuilder().run {
            setSkuDetails(subscription.skuDetails)
            build()
        }
        // Needs MainActivity.activity to be set; the outcome arrives later through the listener
        // set up in init, not from this call.
        client.launchBillingFlow(MainActivity.activity!!, billingParams)
    }

    /**
     * This modifier applies to querySkuDetails below, because Kotlin allows the blank lines
     * between a modifier and its declaration.
     */
    private



    fun querySkuDetails() {
        val listInapp: MutableList<String> = ArrayList()
        // These skus match availableInapps, and the subscription skus below match
        // availableSubscriptions; the listener checks purchases against those companion lists.
        listInapp.add("microblading_pack")
        listInapp.add("microblading_pack_new")

        val params = SkuDetailsParams.newBuilder().run {
            setSkusList(listInapp)
            setType(BillingClient.SkuType.INAPP)
            build()
        }

        val listSubs: MutableList<String> = ArrayList()
        listSubs.add("microblading_unlimited")
        listSubs.add("microblading_unlimited_yearly")
        val paramsSubs = SkuDetailsParams.newBuilder().run {
            setSkusList(listSubs)
            setType(BillingClient.SkuType.SUBS)
            build()
        }
        // The try only covers starting the two queries; results and errors reported through their
        // callbacks go to querySkuDetailsCallback.
        try {
            "|| ${PurchaseServiceImpl::class.java.simpleName} - funcname \"querySkuDetails\" started".debug()
            client.querySkuDetailsAsync(params) { responseCode, list ->
                this.querySkuDetailsCallback(responseCode, list, ProductType.pack)
            }
            client.querySkuDetailsAsync(paramsSubs) { responseCode, list ->
                this.querySkuDetailsCallback(responseCode, list, ProductType.subscription)
            }
        } catch (e: Exception) {
            "|| ${PurchaseServiceImpl::class.java.simpleName} - funcname \"querySkuDetails\" failed with ${e.message}".debug()
        }
    }

    private fun querySkuDetailsCallback(
        result: BillingResult,
        list: List<SkuDetails>?,
        type: ProductType
    ) {
        // A failed or empty query adds nothing and reports nothing, so callers just see fewer
        // items.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            list.forEach {
                items.add(
                    Product(
                        sku = it.sku,
                        name = it.title,
                        price = it.originalPrice,
                        type = type,
                        skuDetails = it
                    )
                )
            }


        }
    }

    private fun handleSubscriptionPurchase(purchase: Purchase) {
        // Subscriptions are not consumed, so the status is emitted right away with the purchase's
        // own token.
        val token = purchase.purchaseToken
        val sku = purchase.sku
        purchaseStatus.onNext(PurchaseStatus(success = true, sku = sku, purchaseToken = token))
    }
    private fun handleInAppPurchase(purchase: Purchase) {
        // Consuming a one-time pack lets the same sku be bought again.
        val consumeParams = ConsumeParams.newBuilder().run {
            setPurchaseToken(purchase.purchaseToken)
            build()
        }
        client.consumeAsync(consumeParams) { result, purchaseToken ->
            "|| ${PurchaseServiceImpl::class.java.simpleName} - funcname \"handleInAppPurchase\" started with ${result.debugMessage} and ${result.responseCode}".debug()
            // Success is emitted only after consumption succeeds and carries the token returned by
            // the consume callback; a failed consume emits success = false with no sku.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchaseStatus.onNext(
                    PurchaseStatus(
                        success = true,
                        sku = purchase.sku,
                        purchaseToken = purchaseToken
                    )
                )
                "|| ${PurchaseServiceImpl::class.java.simpleName} - funcname \"handleInAppPurchase\" finished".debug()
            }else{
                purchaseStatus.onNext(PurchaseStatus(success = false))
            }
        }
    }

    companion object {
        private val availableSubscriptions = arrayListOf("microblading_unlimited", "microblading_unlimited_yearly")
        private val availableInapps = arrayListOf("microblading_pack", "microblading_pack_new")

    }

}
