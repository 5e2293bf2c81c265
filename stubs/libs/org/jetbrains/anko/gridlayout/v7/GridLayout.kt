// Stand-in for Anko (org.jetbrains.anko), which no registry serves: a GridLayout in the view DSL
// (the platform's, which has what the code sets).
package org.jetbrains.anko.gridlayout.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.GridLayout
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

open class _GridLayout(ctx: Context) : GridLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: GridLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = GridLayout.LayoutParams().apply {
            this.width = width
            this.height = height
            init()
        }
        return this
    }
}

fun ViewManager.gridLayout(theme: Int = 0, init: _GridLayout.() -> Unit = {}): GridLayout =
    ankoView({ _GridLayout(it) }, theme, init)
