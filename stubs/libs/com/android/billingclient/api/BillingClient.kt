// Stand-in for Google Play Billing (com.android.billingclient.api), a store service that can't be
// had here. It lists the products the app asks for and answers unpaid: a purchase flow ends as
// cancelled by the user, unless a test has called purchaseForTest first.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

class SkuDetails(val sku: String, val type: String, val title: String, val originalPrice: String, val subscriptionPeriod: String)

class Purchase(val sku: String, val purchaseToken: String, val purchaseState: Int) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetailsParams private constructor(val skus: List<String>, val type: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        private var type = BillingClient.SkuType.INAPP
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(requireNotNull(listener) { "A listener is required" })
    }

    private val main = Handler(Looper.getMainLooper())

    fun startConnection(listener: BillingClientStateListener) {
        // Reports setup finished with OK without connecting anywhere, whereas Play Billing binds
        // to the Play Store service and can fail.
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        // Answers only from the fixed CATALOG below, matched by type and product id, whereas Play
        // Billing asks the store.
        val found = CATALOG.filter { it.type == params.type && it.sku in params.skus }.toMutableList()
        main.post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), found) }
    }

    /**
     * Shows no purchase screen, unlike Play Billing. The flow ends paid only if purchaseForTest
     * named this product, and that mark is used up; otherwise it ends as cancelled by the user.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails?.sku
        val paid = sku != null && testPurchases.remove(sku)
        main.post {
            if (paid) {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK),
                    mutableListOf(Purchase(sku!!, "test-purchase-${System.nanoTime()}", Purchase.PurchaseState.PURCHASED)))
            } else {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        // Always answers OK, whatever the token, whereas Play Billing checks the purchase with the
        // store.
        main.post { listener.onConsumeResponse(BillingResult(BillingResponseCode.OK), params.purchaseToken) }
    }

    companion object {
        private val CATALOG = listOf(
            SkuDetails("microblading_pack", SkuType.INAPP, "Pack of 10 client forms", "$9.99", ""),
            SkuDetails("microblading_pack_new", SkuType.INAPP, "Pack of 10 client forms", "$9.99", ""),
            SkuDetails("microblading_unlimited", SkuType.SUBS, "Unlimited forms, monthly", "$14.99", "P1M"),
            SkuDetails("microblading_unlimited_yearly", SkuType.SUBS, "Unlimited forms, yearly", "$119.99", "P1Y")
        )

        private val testPurchases = mutableSetOf<String>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /**
         * For tests only: the next purchase flow of this product ends paid.
         */
        @JvmStatic
        fun purchaseForTest(sku: String) {
            testPurchases.add(sku)
        }
    }
}
