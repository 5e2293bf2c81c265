/*
 * Moves an open tools popup to offsets from the given layout that depend on the tools panel
 * height, keeping its content size, then shows the content.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.widget.PopupWindow
import com.fenrera.microblading.R
import com.fenrera.microblading.ui.view.CheckableLinearLayout
import com.fenrera.microblading.ui.view.ToolsPanelView
import com.fenrera.microblading.ui.view.utils.visible

internal fun updateToolsPopup(window: PopupWindow, layout: CheckableLinearLayout, fragment: ProjectEditorFragment) {
    // Offsets are x = -panel height and y = -panel height - popup height; a 120 px panel and a 300
    // px popup give x -120 and y -420.
    window.update(layout, -fragment.requireView().findViewById<ToolsPanelView>(R.id.tools).height, -fragment.requireView().findViewById<ToolsPanelView>(R.id.tools).height - window.contentView.height, window.contentView.width, window.contentView.height)
    // The content is shown only after the window has been moved.
    window.contentView.visible()
}
