package com.fenrera.microblading.utils

import android.app.Fragment
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty

/**
 * A ViewHolder view found by id in itemView on first read.
 */
fun <T : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, T> {
    // Looked up once; later reads return the same view.
    val view by lazy { itemView.findViewById<T>(id) }
    return ReadOnlyProperty { _, _ -> view }
}

/**
 * A smallest width of 600 dp or more counts as a tablet, whatever the orientation.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

fun Fragment.isTablet(): Boolean = activity.isTablet()

fun Fragment.isLand(): Boolean =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Columns of a grid of tiles: more on tablets and in landscape.
 */
fun Fragment.getSpanCount(): Int = (if (isTablet()) 3 else 2) + (if (isLand()) 1 else 0)

@JvmName("spanCountOf")
fun getSpanCount(fragment: Fragment): Int = fragment.getSpanCount()

/**
 * Density-independent pixels to pixels.
 */
fun toDp(value: Int, context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

fun ViewGroup.getChildViews(): List<View> = (0 until childCount).map { getChildAt(it) }

fun Fragment.hideKeyboard() {
    // Uses the focused view, else the fragment's root. With neither there is no window to hide the
    // keyboard from.
    val view = activity?.currentFocus ?: view ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The element before the last one.
 */
fun <T> List<T>.penult(): T = this[size - 2]
