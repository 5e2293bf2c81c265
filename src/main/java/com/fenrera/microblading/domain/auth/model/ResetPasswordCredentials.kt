/*
 * Holds the uidb64 and token pair that AuthService.resetPasswordComplete receives.
 */
package com.fenrera.microblading.domain.auth.model

data class ResetPasswordCredentials(
    val uidb64: String = "",
    val token: String = ""
)
