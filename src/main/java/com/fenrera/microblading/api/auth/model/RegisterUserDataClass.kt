/*
 * Gson model of the user object inside the registration response, mapping email, password and id.
 */
package com.fenrera.microblading.api.auth.model

import com.google.gson.annotations.SerializedName

data class RegisterUserDataClass (@SerializedName("email") val email: String,
                                  @SerializedName("password") val password: String,
                                  @SerializedName("id") val id: Int)
