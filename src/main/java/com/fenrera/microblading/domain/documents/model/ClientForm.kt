/*
 * Represents a client's filled form with its documents and optional project. It supports
 * case-insensitive text search, and its equality and hashing cover every field.
 */
package com.fenrera.microblading.domain.documents.model

import com.fenrera.microblading.domain.projects.model.Project
import java.util.Date
import java.util.Locale

class ClientForm(
    var id: Int = 0,
    var title: String = "",
    var text: String = "",
    var created: Date = Date(),
    var documents: ArrayList<Document> = arrayListOf<Document>(),
    var project: Project? = null
) {
    /**
     * Lowercases with Locale.ROOT on both sides, so the search is case-insensitive. For example,
     * "ANNA" matches a document whose clientName is "anna k".
     */
    fun contains(substring: String): Boolean {
        val lowerCase = substring.toLowerCase(Locale.ROOT)
        return when {
            // A blank query matches every form.
            lowerCase.isBlank() -> true
            text.toLowerCase(Locale.ROOT).contains(lowerCase) -> true
            title.toLowerCase(Locale.ROOT).contains(lowerCase) -> true
            else -> documents.find {
                it.title.toLowerCase(Locale.ROOT).contains(lowerCase)
                        || it.clientName.toLowerCase(Locale.ROOT).contains(lowerCase)

            } != null
        }
    }

    /**
     * documents are compared element by element through Document.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientForm) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (created != other.created) return false
        if (documents != other.documents) return false
        if (project != other.project) return false

        return true
    }

    /**
     * Combines the same six fields as equals with the factor 31, so equal forms hash alike. All
     * fields are var, so changing one while the form is in a hashed set makes it unfindable.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + documents.hashCode()
        result = 31 * result + (project?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClientForm(id=$id, title=$title, text=$text, created=$created, documents=$documents, project=$project)"
    }
}
