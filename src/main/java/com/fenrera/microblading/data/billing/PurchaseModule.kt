/*
 * Creates the purchase service as a new PurchaseServiceImpl bound to the given application on each
 * call.
 */
package com.fenrera.microblading.data.billing

import android.app.Application
import com.fenrera.microblading.domain.billing.service.PurchaseService

class PurchaseModule{


    fun providePurchaseService(application: Application): PurchaseService {
        return PurchaseServiceImpl(application)
    }
}
