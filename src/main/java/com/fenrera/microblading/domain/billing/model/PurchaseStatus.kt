package com.fenrera.microblading.domain.billing.model

/**
 * The outcome of a purchase: its product (sku, also read as productId) and the store's token.
 */
class PurchaseStatus(val success: Boolean = false, val canceled: Boolean = false, sku: String = "", val purchaseToken: String = "") {
    val productId: String = sku
}
