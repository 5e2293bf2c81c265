/*
 * Contract for the project list screen: the list is kept for replay, while pickImage is one-shot,
 * so a view attaching later receives it at most once.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ProjectsView : LoadingView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProjects(projects: List<Project>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pickImage()
}
