package com.fenrera.microblading.presentation.forms.model

import com.fenrera.microblading.domain.documents.model.Form

/**
 * A template in the list of forms to choose, with whether it is chosen.
 */
data class UIForm(val form: Form, var checked: Boolean)
