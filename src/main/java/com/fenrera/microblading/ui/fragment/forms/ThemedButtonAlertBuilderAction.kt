/*
 * Given an alert builder, sets its custom view to a ThemedButtonCustomView made from that builder
 * plus the nullable fragment and button held here.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface
import android.widget.Button

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

class ThemedButtonAlertBuilderAction(
    val fragment: DocumentFormFragment?,
    val themedButton: Button?
) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alert: AlertBuilder<out DialogInterface>) {
        alert.customView(ThemedButtonCustomView(alert, fragment, themedButton))
    }

}
