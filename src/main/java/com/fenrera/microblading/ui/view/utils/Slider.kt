/*
 * Stacks a padded label above a seek bar in a vertical layout. The text and progress properties
 * pass straight through to those two views. onProgress can only be assigned, and each assignment
 * hands the callback to the shared SeekBar helper.
 */
package com.fenrera.microblading.ui.view.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.seekBar
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding

class Slider @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    lateinit var textView: TextView
    lateinit var seekBar: SeekBar

    init {
        UI{
            orientation = LinearLayout.VERTICAL
            textView = textView {
                topPadding = dip(8)
                bottomPadding = dip(8)
                textSize = 14f
                textColor = getTextColorPrimary()
                horizontalPadding = dip(12)
                text = ""
            }

            seekBar = seekBar {  }
        }
    }

    var text: CharSequence?
        get() = textView.text
        @JvmName("assignText") set(value) {
            textView.text = value
        }

    var progress:Int
        get() = seekBar.progress
        @JvmName("assignProgress") set(value) {
            // SeekBar clamps values to its range, and max is left at its default of 100, so
            // assigning 150 stores 100.
            seekBar.progress = value
        }

    /**
     * Reading this property throws; it can only be assigned. Each assignment replaces the seek
     * bar's previous listener, because SeekBar holds only one.
     */
    var onProgress:(Int) -> Unit
        get() = throw RuntimeException()
        set(value) {
            // The call is fully qualified so that it reaches the top-level helper rather than this
            // property of the same name.
            com.fenrera.microblading.ui.view.canvasView.utils.onProgress(seekBar) { value(it) }
        }

    // The panels set these in call form.
    fun setText(text: CharSequence?) {
        this.text = text
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }
}
