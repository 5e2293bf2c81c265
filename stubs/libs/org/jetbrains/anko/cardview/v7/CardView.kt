// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the AndroidX CardView in the
// view DSL.
package org.jetbrains.anko.cardview.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

/**
 * Builds AndroidX's CardView; Anko's cardview.v7 package builds the Android Support Library's
 * CardView instead.
 */
open class _CardView(ctx: Context) : CardView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        gravity: Int = -1,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = FrameLayout.LayoutParams(width, height, gravity).apply(init)
        return this
    }
}

fun ViewManager.cardView(theme: Int = 0, init: _CardView.() -> Unit = {}): CardView =
    ankoView({ _CardView(it) }, theme, init)
