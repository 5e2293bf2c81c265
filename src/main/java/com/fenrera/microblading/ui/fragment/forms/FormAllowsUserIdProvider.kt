/*
 * Exposes a form's allowUserId flag as a Boolean function, read anew on each call.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.domain.documents.model.Form

class FormAllowsUserIdProvider(private val form: Form) : () -> Boolean {
    override fun invoke(): Boolean {
        return form.allowUserId
    }

}
