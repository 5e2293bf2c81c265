/*
 * A FrameLayout that animates changes to its children's bounds that do not come from adding or
 * removing a view, because only the CHANGING transition type is enabled.
 */
package com.fenrera.microblading.ui.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AnimationHeightFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    }
}
