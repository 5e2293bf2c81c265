/*
 * Distinguishes the two kinds of purchasable product: subscriptions and packs.
 */
package com.fenrera.microblading.domain.billing.model

enum class ProductType { subscription, pack }
