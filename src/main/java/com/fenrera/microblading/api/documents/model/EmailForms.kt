/*
 * Bundles a client email, a list of form ids and an email text for JSON, each defaulting to empty.
 */
package com.fenrera.microblading.api.documents.model

import com.google.gson.annotations.SerializedName

data class EmailForms(
        @SerializedName("client_email") val clientEmail: String = "",
        @SerializedName("form_ids") val formIds: List<Int> = emptyList(),
        @SerializedName("text_email") val textEmail: String = ""

)
