/*
 * Drives attaching a project to a client form. start stores the form id and navigates to the
 * attach screen, and attachProject later uses that stored id. Listing and refreshing projects go
 * to ProjectsInteractor.
 */
package com.fenrera.microblading.domain.projects

import com.fenrera.microblading.domain.documents.ClientFormsInteractor

import io.reactivex.Completable

import ru.terrakok.cicerone.Router

class AttachProjectInteractor(
    private val projectsInteractor: ProjectsInteractor,
    private val router: Router,
    private val clientFormsInteractor: ClientFormsInteractor
) {

    /**
     * Stays 0 until start is called, so start must run before attachProject.
     */
    private var formId: Int = 0

    fun start(formId: Int) {
        this.formId = formId
        router.navigateTo("form:detail:attachproject")
    }

    fun getProjects() = projectsInteractor.observe()

    fun attachProject(projectId: String): Completable {
        return clientFormsInteractor.attachProject(formId, projectId).toCompletable()
    }

    fun updateProjects() = projectsInteractor.updateProjects()
}
