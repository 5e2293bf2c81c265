/*
 * Holds shared canvas size constants and reduces SeekBar's three-callback listener to a single
 * lambda that receives the progress.
 */
@file:JvmName("UtilsKt")

package com.fenrera.microblading.ui.view.canvasView.utils

import android.widget.SeekBar

var clickArea = 300
val goldenRatioXOffset = 200f
val goldenRatioYOffset = 300f
val gridWidth = 2f
val gridWidthCenter = 4f
val lineRightPadding = 32

fun onProgress(bar: SeekBar, listener: (Int) -> Unit) {
    bar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar?, p: Int, b: Boolean) {
            listener.invoke(p)
        }

        override fun onStartTrackingTouch(bar: SeekBar?) {}
        override fun onStopTrackingTouch(bar: SeekBar?) {}
    })
}

/**
 * Both onProgress functions would compile to a static method taking a SeekBar and a lambda, so
 * this renames the extension's JVM method to keep the two apart.
 */
@JvmName("onProgressOf")
fun SeekBar.onProgress(listener: (Int) -> Unit) = onProgress(this, listener)
