/*
 * Supplies ProjectsInteractor objects from a ProjectsRepository provider. Each get() call resolves
 * the repository again through the provider and builds a new interactor via newInstance; create
 * and the constructor only store the provider.
 */
package com.fenrera.microblading.domain.projects;

import com.fenrera.microblading.domain.projects.repository.ProjectsRepository;

import javax.inject.Provider;

public final class ProjectsInteractor_Factory implements Provider {
  private final Provider<ProjectsRepository> projectsRepositoryProvider;

  public ProjectsInteractor_Factory(Provider<ProjectsRepository> projectsRepositoryProvider) {
    this.projectsRepositoryProvider = projectsRepositoryProvider;
  }

  @Override
  public ProjectsInteractor get() {
    return newInstance(projectsRepositoryProvider.get());
  }

  public static ProjectsInteractor_Factory create(Provider<com.fenrera.microblading.domain.projects.repository.ProjectsRepository> projectsRepositoryProvider) {
    return new ProjectsInteractor_Factory(projectsRepositoryProvider);
  }

  /**
   * Direct path that skips the provider when a repository is already at hand.
   */
  public static ProjectsInteractor newInstance(ProjectsRepository projectsRepository) {
    return new ProjectsInteractor(projectsRepository);
  }
}
