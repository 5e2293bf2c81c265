/*
 * Stateless dialog callback that closes whichever dialog it is handed.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.content.DialogInterface

object DismissAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
