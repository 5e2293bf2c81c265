/*
 * Callback that closes the witness signature dialog without saving anything.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface

internal val dismissWitnessAction: (DialogInterface) -> Unit = { it.dismiss() }
