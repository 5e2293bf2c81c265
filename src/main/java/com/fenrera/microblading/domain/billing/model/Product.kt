package com.fenrera.microblading.domain.billing.model

import com.android.billingclient.api.SkuDetails

/**
 * A product of the store: a pack of forms or a subscription.
 */
class Product(
    val sku: String,
    val name: String,
    val price: String,
    val type: ProductType,
    val skuDetails: SkuDetails
)
