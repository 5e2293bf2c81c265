/*
 * Mutable form entry whose property defaults allow no-argument construction, typed checkbox.
 */
package com.fenrera.microblading.domain.documents.model

data class FormItem(
    var id: Int = 0,
    var text: String = "",
    var position: Int = 0,
    var type: FormItemType = FormItemType.checkbox
)
