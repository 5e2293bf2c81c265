/*
 * Per-view action that applies the offset only to DateRow and TextRow views and leaves every other
 * view unchanged.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.view.View
import com.fenrera.microblading.ui.view.utils.DateRow
import com.fenrera.microblading.ui.view.utils.TextRow
import com.fenrera.microblading.ui.view.utils.offset

internal val rowOffsetAction: (View) -> Unit = {
    if (it is DateRow || it is TextRow) {
        it.offset()
    }
}
