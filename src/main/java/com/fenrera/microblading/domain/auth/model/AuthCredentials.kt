/*
 * Carries email and password for login or sign-up, plus a phone that can be set later.
 */
package com.fenrera.microblading.domain.auth.model

data class AuthCredentials(

    val email: String,
    val password: String,
    var phone: String = ""
)
