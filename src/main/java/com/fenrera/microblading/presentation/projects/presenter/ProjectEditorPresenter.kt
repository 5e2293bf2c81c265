package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.projects.ProjectsInteractor
import com.fenrera.microblading.domain.projects.model.ProjectPhoto
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.projects.view.ProjectEditorView
import com.fenrera.microblading.ui.view.canvasView.figure.Tool
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * The editor of a new project: the cropped photo, the tool and colour in use, and saving the
 * drawn layers as the project.
 */
@InjectViewState
class ProjectEditorPresenter : BasePresenter<ProjectEditorView>() {

    @Inject lateinit var projectsInteractor: ProjectsInteractor
    @Inject lateinit var router: Router

    init {
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("New project")
        // image is read once, on first attach.
        viewState.showPhoto(projectsInteractor.image)
    }

    fun selectTool(tool: Tool) {
        viewState.selectTool(tool)
    }

    fun selectColor(color: Int) {
        viewState.setCurrentToolColor(color)
        viewState.showSelectedColor(color)
    }

    fun startSave() {
        viewState.startLoading()
    }

    /**
     * Uploads the project with the saved layers, then returns to the projects list (the crop
     * screen before the editor has deleted its photo).
     */
    fun finishSave(photos: List<ProjectPhoto>) {
        // The photos are handed over before the upload starts, so the upload includes them.
        projectsInteractor.addPhotos(photos)
        whileAlive {
            // The indicator stops on success and on failure. A failed upload keeps the editor open
            // with no message.
            projectsInteractor.upload()
                .async()
                .doFinally { viewState.finishLoading() }
                .subscribe({ router.backTo("main") }, {})
        }
    }

    /**
     * The draft is not on the server yet, so closing the editor drops it.
     */
    fun startDelete() {
        // Goes back to the screen keyed "main", dropping every screen above it.
        router.backTo("main")
    }
}
