/*
 * Gson-mapped profile data. Its setters are private, so only Gson reflection fills phone and
 * phone_activated from JSON.
 */
package com.fenrera.microblading.domain.auth.model

import com.google.gson.annotations.SerializedName

class MeResponse {

    @SerializedName("phone")
    var phone: String? = null
        private set

    @SerializedName("phone_activated")
    var phone_activated: Boolean = false
        private set

}
