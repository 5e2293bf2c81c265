/*
 * Wraps the token string returned by a successful authentication step.
 */
package com.fenrera.microblading.domain.auth.model

data class AuthResult (

    var token: String = ""
)
