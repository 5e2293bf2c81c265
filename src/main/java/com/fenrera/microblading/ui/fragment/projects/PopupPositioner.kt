/*
 * Re-anchors an already shown popup window to the editor's color picker view, sizes it to its
 * content's current width and height, and then makes that content visible.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.view.View
import android.widget.PopupWindow

import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.ToolsPanelView
import com.fenrera.microblading.ui.view.utils.visible

import de.hdodenhof.circleimageview.CircleImageView

class PopupPositioner(private val window: PopupWindow, private val fragment: ProjectEditorFragment) {

    // Centres the popup over the color picker and lifts it above the tools panel
    fun position() {
        // Offsets are relative to the picker; with 200x100 content, a 60px-wide picker and a
        // 120px-high tools panel, x = -100 + 30 = -70 and y = -60 - 100 = -160.
        window.update(fragment.view?.findViewById<View>(R.id.colorPicker),
                -window.contentView.width / 2 +
                        (fragment.view?.findViewById<View>(R.id.colorPicker) as CircleImageView).width / 2,
                -(fragment.view?.findViewById<View>(R.id.tools) as ToolsPanelView).height / 2 - window.contentView.height,
                window.contentView.width,
                window.contentView.height)
        window.contentView.visible()
    }

}
