package com.fenrera.microblading.api.auth.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of a password-reset request.
 */
data class ResetPasswordRequestBody(@SerializedName("email") val email: String)
