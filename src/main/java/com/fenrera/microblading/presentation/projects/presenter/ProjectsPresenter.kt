/*
 * Drives the all-projects screen: after dependency injection, the first attached view gets a
 * loading state, a title, a live subscription that forwards every list emitted by the interactor
 * to showProjects, and a refresh request. The two public lambdas serve as callbacks for creating a
 * project and for opening one by id.
 */
package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.projects.ProjectsInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.projects.view.ProjectsView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class ProjectsPresenter : BasePresenter<ProjectsView>() {

    @Inject
    lateinit var projectsInteractor: ProjectsInteractor

    @Inject
    lateinit var router: Router

    /**
     * Blank or whitespace-only names are ignored; otherwise the project is created first and the
     * view is then asked to pick an image.
     */
    val newProjectCreated = { projectName: String ->
        if (!projectName.isBlank()) {
            projectsInteractor.createProject(projectName)
            viewState.pickImage()
        }
    }

    val projectClicked = { id: String ->
        router.navigateTo("project:detail", id)
    }

    init {
        // Must run before any lateinit field is read, or that access throws.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.startLoading()
        setTitle("All projects")
        whileAlive {
            projectsInteractor.observe().async().subscribe { viewState.showProjects(it) }
        }
        reload()
    }

    /**
     * The success callback is empty because the list reaches the view through the observe
     * subscription; this call only supplies loading and error feedback.
     */
    fun reload() {
        projectsInteractor.updateProjects()
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ }, { defaultErrorConsumer(it) })
    }
}
