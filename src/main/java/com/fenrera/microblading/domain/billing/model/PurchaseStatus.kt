package com.fenrera.microblading.domain.billing.model

/**
 * The flag parameter is not stored, so it is not readable afterwards.
 */
class PurchaseStatus(val success: Boolean = false, flag: Boolean = false, val productId: String = "", val purchaseToken: String = "")
