/*
 * Shows a progress dialog after making it non-cancelable, so pressing back cannot dismiss it.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.app.ProgressDialog

object ShowLoadingDialog : (ProgressDialog) -> Unit {
    override fun invoke(dialog: ProgressDialog) {
        dialog.apply {
            setCancelable(false)
        }.show()
    }
}
