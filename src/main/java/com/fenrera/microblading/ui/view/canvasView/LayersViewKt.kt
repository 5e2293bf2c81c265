/*
 * Lazily built array of the PhotoType values treated as configurable, in fixed order.
 */
@file:JvmName("LayersViewKt")

package com.fenrera.microblading.ui.view.canvasView

import com.fenrera.microblading.domain.projects.model.PhotoType

val configurables by lazy {
    arrayOf(PhotoType.goldenRatio, PhotoType.line,
        PhotoType.outline, PhotoType.shadow, PhotoType.microblading, PhotoType.photo)
}
