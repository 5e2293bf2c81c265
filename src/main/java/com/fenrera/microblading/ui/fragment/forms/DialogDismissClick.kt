/*
 * Provides a shared dialog callback that closes whichever dialog it receives.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.DialogInterface

internal val dismissAction: (DialogInterface) -> Unit = { it.dismiss() }
