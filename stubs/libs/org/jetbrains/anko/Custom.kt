// Stand-in for Anko (org.jetbrains.anko), which no registry serves: adding any view to the view
// being built.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * The context a child of this parent is made with, themed when theme is not 0.
 */
fun ViewManager.childContext(theme: Int = 0): Context {
    val base = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is not a view parent")
    }
    return if (theme == 0) base else ContextThemeWrapper(base, theme)
}

/**
 * Makes a view with factory, runs init on it and adds it to this parent.
 */
fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(childContext(theme))
    view.init()
    // Without its own params a view gets the parent's defaults, as a parent's addView(view) gives.
    val params = view.layoutParams
    if (params == null && this is ViewGroup) addView(view) else addView(view, params)
    return view
}

fun <T : View> Context.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    AnkoContext.create(this).ankoView(factory, theme, init)

fun <T : View> Activity.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    AnkoContext.create(this, true).ankoView(factory, theme, init)

inline fun <reified T : View> ViewManager.customView(theme: Int = 0, noinline init: T.() -> Unit = {}): T =
    ankoView({ T::class.java.getConstructor(Context::class.java).newInstance(it) }, theme, init)
