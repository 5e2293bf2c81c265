/*
 * Holds the project list in a BehaviorSubject that updateProjects refills from the repository, so
 * each new observer gets the latest list. Project creation is staged: createProject starts a fresh
 * draft, addPhotos sets its photos, and upload sends it. A successful upload, or any finished
 * delete, triggers a background refresh whose result and errors are ignored.
 */
package com.fenrera.microblading.domain.projects

import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.domain.projects.model.ProjectPhoto
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository
import com.fenrera.microblading.ui.view.utils.async

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class ProjectsInteractor(
    private val projectsRepository: ProjectsRepository
) {

    private val projectsSubject = BehaviorSubject.create<List<Project>>()

    /**
     * createProject replaces this draft, so photos added before that call are dropped.
     */
    private var projectCreation: Project = Project()

    var image: String = ""

    fun observe(): Observable<List<Project>> = projectsSubject

    /**
     * Takes the current list at subscription; before the first update it waits for that list.
     */
    fun getProjects(): Single<List<Project>> = projectsSubject.firstOrError()

    /**
     * The empty doOnError adds only a no-op hook, so errors still reach the subscriber.
     */
    fun updateProjects() = projectsRepository.getProjects()
        .doOnSuccess { projectsSubject.onNext(it) }
        .doOnError { }

    fun createProject(title: String) {
        projectCreation = Project().apply {
            this.title = title
        }
    }

    fun upload() = projectsRepository.addProject(projectCreation)
        .doOnSuccess {
            updateProjects().async().subscribe(
                {},
                {}
            )
        }

    fun addPhotos(photos: List<ProjectPhoto>) {
        projectCreation.photos = photos
    }

    /**
     * doFinally refreshes the list whether the delete succeeded or failed.
     */
    fun deleteProject(projectId: String): Completable = projectsRepository.deleteProject(projectId)
        .doFinally {
            updateProjects().async().subscribe(
                {},
                {}
            )
        }
}
