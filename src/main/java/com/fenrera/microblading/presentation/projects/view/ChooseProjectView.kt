/*
 * Contract for a project-picking screen with loading feedback: it shows a list and brackets an
 * attach step with start and end calls, each kept only as its latest call for replay.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChooseProjectView : LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProjects(projects: List<Project>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun startAttaching()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun endAttaching()
}
