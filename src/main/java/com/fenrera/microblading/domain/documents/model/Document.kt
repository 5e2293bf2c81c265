/*
 * Describes a document with its id, title, file and client name. Equality and hashing use all four
 * fields. ClientForm relies on this when it compares document lists, and its search reads title
 * and clientName.
 */
package com.fenrera.microblading.domain.documents.model

class Document(
    var id: Int = 0,
    var title: String = "",
    var file: String = "",
    val clientName: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Document) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (file != other.file) return false
        if (clientName != other.clientName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + file.hashCode()
        result = 31 * result + clientName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Document(id=$id, title=$title, file=$file, clientName=$clientName)"
    }
}
