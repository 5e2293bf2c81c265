// Stand-in for Anko (org.jetbrains.anko), which no registry serves: sizes, and the write-only
// view properties the view DSL sets.
package org.jetbrains.anko

import android.app.Fragment
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

/**
 * Reading any property below compiles and throws UnsupportedOperationException at run time; Anko
 * marks its getterless properties deprecated at error level, so reading them does not compile.
 */
private fun writeOnly(): Nothing = throw UnsupportedOperationException("This property is write-only")

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun Fragment.dip(value: Int): Int = activity.dip(value)

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
fun View.dimen(resource: Int): Int = context.dimen(resource)
fun AnkoContext<*>.dimen(resource: Int): Int = ctx.dimen(resource)
fun Fragment.dimen(resource: Int): Int = activity.dimen(resource)

var View.backgroundColor: Int
    get() = writeOnly()
    set(value) = setBackgroundColor(value)

var View.backgroundResource: Int
    get() = writeOnly()
    set(value) = setBackgroundResource(value)

var ImageView.imageResource: Int
    get() = writeOnly()
    set(value) = setImageResource(value)

var TextView.textColor: Int
    get() = writeOnly()
    set(value) = setTextColor(value)

var TextView.textResource: Int
    get() = writeOnly()
    set(value) = setText(value)

var TextView.hintResource: Int
    get() = writeOnly()
    set(value) = setHint(value)

var TextView.textSizeDimen: Int
    get() = writeOnly()
    set(value) = setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(value))

var LinearLayout.horizontalGravity: Int
    get() = writeOnly()
    set(value) = setHorizontalGravity(value)

var View.padding: Int
    get() = writeOnly()
    set(value) = setPadding(value, value, value, value)

var View.horizontalPadding: Int
    get() = writeOnly()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

var View.verticalPadding: Int
    get() = writeOnly()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

/**
 * Anko gives topPadding, bottomPadding, leftPadding and rightPadding getters that return the
 * current padding; here reading them throws.
 */
var View.topPadding: Int
    get() = writeOnly()
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = writeOnly()
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

var View.leftPadding: Int
    get() = writeOnly()
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = writeOnly()
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var ViewGroup.MarginLayoutParams.margin: Int
    get() = writeOnly()
    set(value) = setMargins(value, value, value, value)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = writeOnly()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

var ViewGroup.MarginLayoutParams.verticalMargin: Int
    get() = writeOnly()
    set(value) {
        topMargin = value
        bottomMargin = value
    }

fun RelativeLayout.LayoutParams.below(id: Int) = addRule(RelativeLayout.BELOW, id)
fun RelativeLayout.LayoutParams.rightOf(id: Int) = addRule(RelativeLayout.RIGHT_OF, id)
fun RelativeLayout.LayoutParams.alignParentTop() = addRule(RelativeLayout.ALIGN_PARENT_TOP)
fun RelativeLayout.LayoutParams.alignParentBottom() = addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
fun RelativeLayout.LayoutParams.alignParentLeft() = addRule(RelativeLayout.ALIGN_PARENT_LEFT)
fun RelativeLayout.LayoutParams.alignParentRight() = addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
fun RelativeLayout.LayoutParams.centerInParent() = addRule(RelativeLayout.CENTER_IN_PARENT)

/**
 * Runs f on this view and on every view below it.
 */
fun View.applyRecursively(f: (View) -> Unit): View {
    f(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).applyRecursively(f)
    }
    // Returns the receiver typed as View; Anko's applyRecursively is generic and returns the
    // receiver's own type, so calls chained on it keep the subtype.
    return this
}

inline fun <reified T : View> View.find(id: Int): T = findViewById(id)
inline fun <reified T : View> android.app.Activity.find(id: Int): T = findViewById(id)
