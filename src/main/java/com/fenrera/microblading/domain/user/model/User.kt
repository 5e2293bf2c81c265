/*
 * Holds a user's salon profile, contact details, promo code, available form count and subscription
 * state, all defaulting to empty, zero or false.
 */
package com.fenrera.microblading.domain.user.model

data class User(var email: String = "",
                var address: String = "",
                var salonName: String = "",
                var salon_logo: String = "",
                var phone: String = "",
                var availableForms: Int = 0,
                var promoCode: String = "",
                var subscription: Boolean = false,
                var subscriptionExpires: String = ""
)
