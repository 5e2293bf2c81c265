/*
 * Lists the drawing layer kinds, each paired with a string resource for its label.
 */
package com.fenrera.microblading.ui.view.canvasView.figure

import com.fenrera.microblading.R

enum class LayerType(
    val textResId: Int
) {
    goldenRatio(R.string.golden_ratio), line(R.string.lines), outLinePan(R.string.outline_pen), shadowPencil(R.string.shadow_pencil), microblading(R.string.microblading), photo(R.string.photo)
}
