// Stand-in for Anko (org.jetbrains.anko), which no registry serves: the same view-adding call
// under the package the code also imports it from.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.ankoView as addAnkoView

fun <T : View> ViewManager.ankoView(factory: (Context) -> T, theme: Int, init: T.() -> Unit): T =
    addAnkoView(factory, theme, init)
