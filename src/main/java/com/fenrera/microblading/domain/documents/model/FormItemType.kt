/*
 * Two kinds of form item; FormItem defaults to checkbox.
 */
package com.fenrera.microblading.domain.documents.model

enum class FormItemType {
    checkbox,
    input
}
