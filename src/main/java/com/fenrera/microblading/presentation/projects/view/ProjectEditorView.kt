/*
 * Contract for the photo editor screen; the interface-level strategy covers every method, so after
 * two selectTool calls only the second is replayed.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.ui.view.canvasView.figure.Tool
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectEditorView : MvpView {

    fun showPhoto(image: String)

    fun startLoading()

    fun finishLoading()

    fun showSelectedColor(color: Int)

    fun setCurrentToolColor(color: Int)

    fun selectTool(tool: Tool)
}
