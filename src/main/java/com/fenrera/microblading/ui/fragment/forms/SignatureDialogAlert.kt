/*
 * Wraps signatureDialogView so that a single call applies the signature layout and buttons to the
 * receiving alert builder.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface
import android.widget.Button
import org.jetbrains.anko.AlertBuilder

internal fun DocumentFormFragment.getSignatureDialogAlert(themedButton: Button): (AlertBuilder<DialogInterface>).() -> Unit = {
    signatureDialogView(themedButton)()
}
