/*
 * Vertical LinearLayout that only holds a canvas view reference and a Paint for other code to read
 * or replace, with no behaviour of its own.
 */
package com.fenrera.microblading.ui.view.canvasView

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ConfigPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var canvas: View? = null
    var paint: Paint = Paint()
    init{
        orientation= VERTICAL
    }



}
