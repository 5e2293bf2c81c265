package com.fenrera.microblading.domain.billing.service

import com.fenrera.microblading.domain.billing.model.Product
import com.fenrera.microblading.domain.billing.model.PurchaseStatus
import io.reactivex.Observable

interface PurchaseService {

    fun getItems(): List<Product>

    fun buy(item: Product)

    /**
     * Stream on which purchase results are reported after buy.
     */
    fun getObserve(): Observable<PurchaseStatus>

}
