/*
 * Reports token validity and optional phone status; isPhoneValidated is true unless given.
 */
package com.fenrera.microblading.domain.auth.model

data class TokenValidResponse (
    val isTokenValid: Boolean,
    val phone: String? = null,
    val isPhoneValidated: Boolean = true
)
