/*
 * Dialog callback whose only effect is to dismiss the dialog it is given.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.content.DialogInterface

internal val BackPressedDismissAction = { dialog: DialogInterface ->
    dialog.dismiss()
}
