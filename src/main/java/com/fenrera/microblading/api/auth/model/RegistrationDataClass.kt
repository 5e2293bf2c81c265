/*
 * Gson body of the registration response: the created user plus the sms_sid string.
 */
package com.fenrera.microblading.api.auth.model

import com.google.gson.annotations.SerializedName

data class RegistrationDataClass (@SerializedName("user") val user: RegisterUserDataClass,
                                 @SerializedName("sms_sid") val sms_sid: String)
