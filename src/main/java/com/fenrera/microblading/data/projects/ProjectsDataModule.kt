/*
 * Creates the projects repository by wrapping the given ProjectsApi in a new
 * ProjectsRepositoryImpl on each call.
 */
package com.fenrera.microblading.data.projects

import com.fenrera.microblading.api.projects.ProjectsApi
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository

class ProjectsDataModule {
    fun provideProjectsRepository(projectsApi: ProjectsApi) : ProjectsRepository {
        return ProjectsRepositoryImpl(projectsApi)
    }
}
