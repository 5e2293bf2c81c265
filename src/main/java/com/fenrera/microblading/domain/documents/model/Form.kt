/*
 * Describes a form template with its fields, user-id permission and language.
 */
package com.fenrera.microblading.domain.documents.model

class Form(
    var id: Int = 0,
    var title: String = "",
    var fields: ArrayList<FormItem> = arrayListOf<FormItem>(),
    var allowUserId: Boolean = true,
    var language: String = "",
    var languageImg: String = ""
) {
    /**
     * Only id is compared, so two forms with the same id but different titles or fields are equal,
     * and a hashed set keeps just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Form) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

    override fun toString(): String {
        return "Form(id=$id, title=$title, fields=$fields, allowUserId=$allowUserId, language=$language, languageImg=$languageImg)"
    }
}
