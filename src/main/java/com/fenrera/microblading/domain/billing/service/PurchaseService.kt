/*
 * Contract for a purchase backend that lists products, starts a purchase and streams purchase
 * outcomes as PurchaseStatus.
 */
package com.fenrera.microblading.domain.billing.service

import com.fenrera.microblading.domain.billing.model.Product
import com.fenrera.microblading.domain.billing.model.PurchaseStatus
import io.reactivex.Observable

interface PurchaseService {

    val items: List<Product>

    fun buy(item: Product)

    val observe: Observable<PurchaseStatus>

}
