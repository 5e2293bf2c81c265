/*
 * Contract for a single-project screen; only the most recent showProject call is kept for replay.
 */
package com.fenrera.microblading.presentation.projects.view

import com.fenrera.microblading.domain.projects.model.Project
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface DetailProjectView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProject(project: Project)
}
