/*
 * Turns a style function taking Any into a view callback, dropping whatever the style function
 * returns.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.view.View

internal class GoldenRatioPanelStyleAction(private val customStyle: (Any) -> Any) : (View) -> Unit {
    override fun invoke(v: View) {
        customStyle(v)
    }
}
