/*
 * Shows the projects list, refreshes it with a loading indicator, and attaches the clicked
 * project, going back on success. The list reaches the view only through the getProjects
 * subscription; load() triggers an update and ignores its success value.
 */
package com.fenrera.microblading.presentation.projects.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.projects.AttachProjectInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.projects.view.ChooseProjectView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * Picks the project to attach to a client form.
 */
@InjectViewState
class ChooseProjectPresenter : BasePresenter<ChooseProjectView>() {

    @Inject lateinit var attachProjectInteractor: AttachProjectInteractor
    @Inject lateinit var router: Router

    init {
        // Fills the lateinit fields before onFirstViewAttach uses them.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Choose project")
        whileAlive {
            // Every emission replaces the shown list; errors of this stream are dropped.
            attachProjectInteractor.getProjects().async().subscribe({ viewState.showProjects(it) }, {})
        }
        load()
    }

    fun load() {
        whileAlive {
            // Success needs no handling here; loading starts on subscribe and ends in doFinally
            // whether the update succeeds, fails or is disposed.
            attachProjectInteractor.updateProjects()
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({}, { defaultErrorConsumer(it) })
        }
    }

    /**
     * Attaches the project and goes back to the client form, which shows it.
     */
    val onProjectClicked: (String) -> Unit = { projectId ->
        whileAlive {
            // startAttaching and endAttaching bracket the request; on failure the screen stays
            // open and the error goes to defaultErrorConsumer.
            attachProjectInteractor.attachProject(projectId)
                .async()
                .doOnSubscribe { viewState.startAttaching() }
                .doFinally { viewState.endAttaching() }
                .subscribe({ router.exit() }, { defaultErrorConsumer(it) })
        }
    }
}
