// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the AndroidX NestedScrollView
// in the view DSL.
package org.jetbrains.anko.support.v4

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

/**
 * Builds AndroidX's NestedScrollView; Anko's support.v4 package builds the Android Support
 * Library's one.
 */
open class _NestedScrollView(ctx: Context) : NestedScrollView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

fun ViewManager.nestedScrollView(theme: Int = 0, init: _NestedScrollView.() -> Unit = {}): NestedScrollView =
    ankoView({ _NestedScrollView(it) }, theme, init)
