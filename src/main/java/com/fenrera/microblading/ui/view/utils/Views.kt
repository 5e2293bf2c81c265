package com.fenrera.microblading.ui.view.utils

import android.app.Fragment
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip

/**
 * Runs action on a click; with debounce, clicks within half a second of the last one are
 * dropped, so a double tap does not run it twice.
 */
fun View.onClick(debounce: Boolean = false, action: () -> Unit) {
    // Each call keeps its own timer, and a later onClick replaces the listener and its timer.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Uses the wall clock and is strictly greater than 500. For clicks at 1000 and 1500 ms the
        // second is dropped. A click at 1501 ms runs.
        if (!debounce || now - last > 500) {
            last = now
            action()
        }
    }
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

@JvmName("visibleView")
fun visible(view: View?) {
    view?.visible()
}

@JvmName("goneView")
fun gone(view: View?) {
    view?.gone()
}

@JvmName("invisibleView")
fun invisible(view: View?) {
    view?.invisible()
}

/**
 * Shown while isVisible answers true, else gone.
 */
fun View.visibility(isVisible: () -> Boolean) {
    if (isVisible()) visible() else gone()
}

fun View.enabling(isEnabled: () -> Boolean) {
    this.isEnabled = isEnabled()
}

/**
 * Indents a row of a form card from the card's edges.
 */
fun <T : View> T.offset(): T {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // This has no effect until the view has margin layout params, so call it once its parent
        // has given it some.
        leftMargin = dip(16)
        rightMargin = dip(16)
    }
    return this
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Builds views into this group: the view DSL calls in init add their views to it.
 */
fun <T : ViewGroup> T.UI(init: AnkoContext<T>.() -> Unit): T {
    // The delegate adds the DSL's views to this group itself rather than to a new parent.
    AnkoContext.createDelegate(this).init()
    return this
}

/**
 * Whole pixels, truncated. For example, 1080 * 33 / 100 gives 356.
 */
fun Fragment.widthProcent(percent: Int): Int = resources.displayMetrics.widthPixels * percent / 100

fun Fragment.heightProcent(percent: Int): Int = resources.displayMetrics.heightPixels * percent / 100

/**
 * The resource a theme attribute points at, such as selectableItemBackground.
 */
fun Context.attrToResource(attr: Int): Int {
    val value = TypedValue()
    // If the theme lacks the attribute, resourceId stays 0.
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

@JvmName("attrToResourceOf")
fun attrToResource(context: Context, attr: Int): Int = context.attrToResource(attr)

private fun View.themeColor(attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    // The attribute may point at a color resource, read as its default color. Otherwise data holds
    // the color itself.
    return if (value.resourceId != 0) context.getColorStateList(value.resourceId).defaultColor else value.data
}

fun View.getTextColorPrimary(): Int = themeColor(android.R.attr.textColorPrimary)

fun View.getTextColorSecondary(): Int = themeColor(android.R.attr.textColorSecondary)

val View.textColorPrimary: Int
    @JvmName("textColorPrimaryOf") get() = getTextColorPrimary()

val View.textColorSecondary: Int
    @JvmName("textColorSecondaryOf") get() = getTextColorSecondary()
