// Stand-in for Anko (org.jetbrains.anko), which no registry serves: Material's CoordinatorLayout
// and TextInputLayout in the view DSL.
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.ankoView
import org.jetbrains.anko.wrapContent

/**
 * Both layouts here are the AndroidX and Material classes; Anko's design package builds the
 * Android Support Library's versions.
 */
open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: CoordinatorLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = CoordinatorLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

fun ViewManager.coordinatorLayout(theme: Int = 0, init: _CoordinatorLayout.() -> Unit = {}): CoordinatorLayout =
    ankoView({ _CoordinatorLayout(it) }, theme, init)

fun ViewManager.textInputLayout(theme: Int = 0, init: _TextInputLayout.() -> Unit = {}): TextInputLayout =
    ankoView({ _TextInputLayout(it) }, theme, init)
