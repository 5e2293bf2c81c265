// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the view DSL. Each call makes
// a real Android view in the parent's context, runs its init block and adds it to the parent.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

fun ViewManager.linearLayout(theme: Int = 0, init: _LinearLayout.() -> Unit = {}): LinearLayout =
    ankoView({ _LinearLayout(it) }, theme, init)

fun ViewManager.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit = {}): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

fun Context.verticalLayout(theme: Int = 0, init: _LinearLayout.() -> Unit = {}): LinearLayout =
    ankoView({ _LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, theme, init)

fun ViewManager.relativeLayout(theme: Int = 0, init: _RelativeLayout.() -> Unit = {}) =
    ankoView({ _RelativeLayout(it) }, theme, init)

fun ViewManager.frameLayout(theme: Int = 0, init: _FrameLayout.() -> Unit = {}) =
    ankoView({ _FrameLayout(it) }, theme, init)

fun ViewManager.scrollView(theme: Int = 0, init: _ScrollView.() -> Unit = {}) =
    ankoView({ _ScrollView(it) }, theme, init)

fun ViewManager.textView(theme: Int = 0, init: TextView.() -> Unit = {}): TextView =
    ankoView({ TextView(it) }, theme, init)

fun ViewManager.textView(text: CharSequence?, theme: Int = 0, init: TextView.() -> Unit = {}): TextView =
    ankoView({ TextView(it) }, theme) {
        setText(text)
        init()
    }

fun ViewManager.editText(theme: Int = 0, init: EditText.() -> Unit = {}): EditText =
    ankoView({ EditText(it) }, theme, init)

/**
 * This stub takes no theme and always passes 0; Anko's imageView overloads take a theme argument
 * like the other views.
 */
fun ViewManager.imageView(init: ImageView.() -> Unit = {}): ImageView =
    ankoView({ ImageView(it) }, 0, init)

fun ViewManager.imageView(imageResource: Int, init: ImageView.() -> Unit = {}): ImageView =
    ankoView({ ImageView(it) }, 0) {
        setImageResource(imageResource)
        init()
    }

fun ViewManager.seekBar(theme: Int = 0, init: SeekBar.() -> Unit = {}): SeekBar =
    ankoView({ SeekBar(it) }, theme, init)

fun ViewManager.checkBox(theme: Int = 0, init: CheckBox.() -> Unit = {}): CheckBox =
    ankoView({ CheckBox(it) }, theme, init)

fun ViewManager.radioButton(theme: Int = 0, init: RadioButton.() -> Unit = {}): RadioButton =
    ankoView({ RadioButton(it) }, theme, init)

fun ViewManager.`switch`(theme: Int = 0, init: Switch.() -> Unit = {}): Switch =
    ankoView({ Switch(it) }, theme, init)

fun ViewManager.button(theme: Int = 0, init: Button.() -> Unit = {}): Button =
    ankoView({ Button(it) }, theme, init)

/**
 * A button styled by theme: the style is applied both as the context theme and as the view's
 * default style.
 */
fun ViewManager.themedButton(theme: Int = 0, init: Button.() -> Unit = {}): Button =
    ankoView({ Button(it, null, 0, theme) }, theme, init)

/**
 * Both themedButton forms also pass theme as the Button's default style; Anko's themed views get
 * it only through the themed context.
 */
fun ViewManager.themedButton(text: CharSequence?, theme: Int = 0, init: Button.() -> Unit = {}): Button =
    ankoView({ Button(it, null, 0, theme) }, theme) {
        setText(text)
        init()
    }

fun ViewManager.view(theme: Int = 0, init: View.() -> Unit = {}): View =
    ankoView({ View(it) }, theme, init)

fun ViewManager.horizontalProgressBar(theme: Int = 0, init: ProgressBar.() -> Unit = {}): ProgressBar =
    ankoView({ ProgressBar(it, null, android.R.attr.progressBarStyleHorizontal) }, theme, init)
