/*
 * Buys the pack and the monthly and yearly subscriptions, all looked up in purchaseService.items.
 * Each buy method first builds a Maybe on the first PurchaseStatus from purchaseService.observe
 * and then calls purchaseService.buy. If that status succeeded, userInteractor.consumePurchase
 * runs with its productId and purchaseToken, and the outcome is mapped to PurchaseStatus(true), or
 * to PurchaseStatus(false) on error. A failed status is passed through unchanged.
 */
package com.fenrera.microblading.domain.billing

import com.fenrera.microblading.domain.billing.model.Product
import com.fenrera.microblading.domain.billing.model.ProductType
import com.fenrera.microblading.domain.billing.model.PurchaseStatus
import com.fenrera.microblading.domain.billing.service.PurchaseService
import com.fenrera.microblading.domain.user.UserInteractor

import io.reactivex.Maybe

class BillingInteractor(private val purchaseService: PurchaseService, val userInteractor: UserInteractor) {

    /**
     * first throws NoSuchElementException when no item matches, so check itemsLoaded before
     * reading this. Each read searches the list again.
     */
    val pack: Product
        get() = purchaseService.items.first {
        it.type == ProductType.pack
    }

    val monthSubscription: Product
        get() = purchaseService.items.first {
        // The monthly product is the subscription whose period string equals P1M. For example, a
        // P1Y subscription is skipped here.
        it.type == ProductType.subscription && it.skuDetails.subscriptionPeriod == T1M
    }

    val yearSubscription: Product
        get() = purchaseService.items.first {
        it.type == ProductType.subscription && it.skuDetails.subscriptionPeriod == T1Y
    }


    /**
     * True once the service holds at least one product. The product getters can throw before then.
     */
    val itemsLoaded: Boolean
        get() = purchaseService.items.isNotEmpty()

    fun buySubscription(): Maybe<PurchaseStatus> {
        // firstElement keeps only the first emitted status, so each returned Maybe yields at most
        // one result.
        val maybe = purchaseService.observe.firstElement().flatMap { purchaseStatus ->
            if (purchaseStatus.success) {
                userInteractor.consumePurchase(purchaseStatus.productId, purchaseStatus.purchaseToken)
                    .map { PurchaseStatus(true) }
                    .onErrorReturn { PurchaseStatus(false) }
                    .toMaybe()
            } else {
                Maybe.just(purchaseStatus)
            }
        }
        // The Maybe above only starts listening once the caller subscribes to the returned value.
        purchaseService.buy(monthSubscription)
        return maybe
    }

    fun buyPack(): Maybe<PurchaseStatus> {
        val maybe = purchaseService.observe.firstElement().flatMap { purchaseStatus ->
            if (purchaseStatus.success) {
                userInteractor.consumePurchase(purchaseStatus.productId, purchaseStatus.purchaseToken)
                    .map { PurchaseStatus(true) }
                    .onErrorReturn { PurchaseStatus(false) }
                    .toMaybe()
            } else {
                Maybe.just(purchaseStatus)
            }
        }
        purchaseService.buy(pack)
        return maybe
    }

    fun buySubscriptionForYear(): Maybe<PurchaseStatus> {
        val maybe = purchaseService.observe.firstElement().flatMap { purchaseStatus ->
            if (purchaseStatus.success) {
                userInteractor.consumePurchase(purchaseStatus.productId, purchaseStatus.purchaseToken)
                    .map { PurchaseStatus(true) }
                    .onErrorReturn { PurchaseStatus(false) }
                    .toMaybe()
            } else {
                Maybe.just(purchaseStatus)
            }
        }
        purchaseService.buy(yearSubscription)
        return maybe
    }

    companion object {
        /**
         * Subscription periods are compared as ISO 8601 duration strings: P1Y is one year and P1M
         * is one month.
         */
        private const val T1Y = "P1Y"
        private const val T1M = "P1M"
    }

}
