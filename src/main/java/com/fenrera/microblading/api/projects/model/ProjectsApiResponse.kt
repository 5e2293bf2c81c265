/*
 * Wraps the project items under results, which is an empty list by default.
 */
package com.fenrera.microblading.api.projects.model

open class ProjectsApiResponse {
    open val results: List<ProjectSerializer> = emptyList()
}
