/*
 * Builds the ProjectsApi implementation from the given Retrofit, inheriting its base URL and
 * converters.
 */
package com.fenrera.microblading.api.projects

import retrofit2.Retrofit

class ProjectsApiModule {
    fun providesProjectsApi(retrofit: Retrofit): ProjectsApi {
        return retrofit.create(ProjectsApi::class.java)
    }
}
