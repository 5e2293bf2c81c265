/*
 * Turns ProjectsApi calls into domain Projects through Mapper.fromNetwork. Adding a project is a
 * chain: create it by title, upload each photo, then fetch the project again so the result
 * includes the uploaded photos.
 */
package com.fenrera.microblading.data.projects

import com.fenrera.microblading.api.projects.ProjectsApi
import com.fenrera.microblading.data.Mapper
import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProjectsRepositoryImpl(val projectsApi: ProjectsApi) : ProjectsRepository {

    override fun getProjects(): Single<List<Project>> {
        return projectsApi.getProjects()
                .map { it.results.map { Mapper.fromNetwork(it) } }
    }

    /**
     * An empty photos list still gives an empty list from toList, so the project is refetched
     * anyway; a failed upload fails the whole Single, and nothing here removes the project already
     * created.
     */
    override fun addProject(source: Project): Single<Project> {
        return projectsApi
                .createProject(source.title)
                .flatMap { project ->
                    Observable.fromIterable(source.photos)
                            .flatMapSingle {
                                val file = File(it.photo)
                                // it.photo is read as a local file path, and every upload is named
                                // photo.png and typed image/png whatever the file holds.
                                val body = MultipartBody.Part.createFormData("photo", "photo.png", RequestBody.create("image/png".toMediaType(), file))
                                projectsApi.addPhoto(project.id, RequestBody.create("text/plain".toMediaType(), it.type.name), body)
                            }
                            .toList()
                            .flatMap { projectsApi.getProject(project.id) }
                            .map { Mapper.fromNetwork(it) }
                }
    }

    override fun deleteProject(projectId: String): Completable {
        return projectsApi.deleteProject(projectId)
    }
}
