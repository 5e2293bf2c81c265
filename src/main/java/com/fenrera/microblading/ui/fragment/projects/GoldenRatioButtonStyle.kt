/*
 * Styling function for the golden ratio panel: radio buttons are centered, lose their button
 * drawable and get dp-based padding and minimum width.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.view.Gravity
import android.widget.RadioButton
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding

internal object GoldenRatioButtonStyle : (Any) -> Any {
    override fun invoke(v: Any): Any {
        return if (v is RadioButton) {
            v.apply {
                gravity = Gravity.CENTER
                setButtonDrawable(null)
                // dip converts by screen density, so at density 2 this is 16 px of side padding
                // and the minimum width below is 192 px.
                horizontalPadding = dip(8)
                minWidth = dip(96)
            }
        } else {
            // Any other input is left untouched and Unit comes back instead of the input.
            Unit
        }
    }

}
