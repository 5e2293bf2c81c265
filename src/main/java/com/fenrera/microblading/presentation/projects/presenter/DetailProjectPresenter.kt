/*
 * Watches the projects stream for projectId, retitling and redrawing on each emission, and leaves
 * after a successful delete.
 */
package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.projects.ProjectsInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.projects.view.DetailProjectView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * One project, found by its id in the projects list.
 */
@InjectViewState
class DetailProjectPresenter(private val projectId: String) : BasePresenter<DetailProjectView>() {

    @Inject lateinit var projectsInteractor: ProjectsInteractor
    @Inject lateinit var router: Router

    init {
        // Fills the interactor and router before onFirstViewAttach.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        whileAlive {
            projectsInteractor.observe().async().subscribe({ projects ->
                projects.find { it.id == projectId }?.let {
                    setTitle(it.title)
                    viewState.showProject(it)
                }
            }, {})
        }
    }

    /**
     * Deletes the project on the server; the list refreshes and this screen closes.
     */
    fun deleteProject() {
        whileAlive {
            // A failed delete is ignored: the screen stays open and nothing is shown.
            projectsInteractor.deleteProject(projectId).async().subscribe({ router.exit() }, {})
        }
    }
}
