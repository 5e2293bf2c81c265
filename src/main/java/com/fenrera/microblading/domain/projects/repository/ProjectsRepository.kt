/*
 * Declares reactive project storage: fetching the list once, adding a project that emits a Project
 * back, and deleting by id.
 */
package com.fenrera.microblading.domain.projects.repository

import com.fenrera.microblading.domain.projects.model.Project

import io.reactivex.Completable
import io.reactivex.Single

interface ProjectsRepository {
    fun getProjects(): Single<List<Project>>
    fun addProject(project: Project): Single<Project>
    fun deleteProject(id: String): Completable
}
