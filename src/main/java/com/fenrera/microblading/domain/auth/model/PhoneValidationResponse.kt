/*
 * Gson maps the JSON key user_id into the user_id field.
 */
package com.fenrera.microblading.domain.auth.model

import com.google.gson.annotations.SerializedName

data class PhoneValidationResponse(

    @SerializedName("user_id")
    val user_id: Int
)
