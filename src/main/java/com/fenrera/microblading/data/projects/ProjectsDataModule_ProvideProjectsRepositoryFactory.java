/*
 * Supplies a ProjectsRepository by passing a ProjectsApi from its own provider into
 * ProjectsDataModule's provideProjectsRepository. The instance get() and the static helper share
 * one path, so code that already holds a module and an API can call provideProjectsRepository
 * directly and get the same null check. No instance is kept between calls.
 */
package com.fenrera.microblading.data.projects;

import com.fenrera.microblading.api.projects.ProjectsApi;
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectsDataModule_ProvideProjectsRepositoryFactory implements Provider<ProjectsRepository> {
  private final ProjectsDataModule module;

  private final Provider<ProjectsApi> projectsApiProvider;

  public ProjectsDataModule_ProvideProjectsRepositoryFactory(
      ProjectsDataModule module, Provider<ProjectsApi> projectsApiProvider) {
    this.module = module;
    this.projectsApiProvider = projectsApiProvider;
  }

  @Override
  public ProjectsRepository get() {
    // The API is fetched at call time, not in the constructor, so the API provider's own scoping
    // decides whether each repository receives the same ProjectsApi.
    return provideProjectsRepository(module, projectsApiProvider.get());
  }

  public static ProjectsDataModule_ProvideProjectsRepositoryFactory create(
      ProjectsDataModule module, Provider<ProjectsApi> projectsApiProvider) {
    return new ProjectsDataModule_ProvideProjectsRepositoryFactory(module, projectsApiProvider);
  }

  public static ProjectsRepository provideProjectsRepository(ProjectsDataModule instance,
                                                             ProjectsApi projectsApi) {
    // Throws NullPointerException if the module returns null, rather than letting a null
    // repository reach injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideProjectsRepository(projectsApi));
  }
}
