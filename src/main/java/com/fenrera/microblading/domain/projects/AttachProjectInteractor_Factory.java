/*
 * Builds AttachProjectInteractor objects from three providers held in final fields. get() asks
 * each provider for a value and hands the three to newInstance, which calls the constructor;
 * create only wraps the providers, so nothing is resolved until get() runs.
 */
package com.fenrera.microblading.domain.projects;

import com.fenrera.microblading.domain.documents.ClientFormsInteractor;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class AttachProjectInteractor_Factory implements Provider {
  private final Provider<ProjectsInteractor> projectsInteractorProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ClientFormsInteractor> clientFormsInteractorProvider;

  public AttachProjectInteractor_Factory(
      Provider<ProjectsInteractor> projectsInteractorProvider,
      Provider<Router> routerProvider,
      Provider<ClientFormsInteractor> clientFormsInteractorProvider) {
    this.projectsInteractorProvider = projectsInteractorProvider;
    this.routerProvider = routerProvider;
    this.clientFormsInteractorProvider = clientFormsInteractorProvider;
  }

  @Override
  public AttachProjectInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order:
    // projects, then router, then client forms; every get() call asks all three again.
    return newInstance(
        projectsInteractorProvider.get(), routerProvider.get(), clientFormsInteractorProvider.get());
  }

  public static AttachProjectInteractor_Factory create(
          javax.inject.Provider<ProjectsInteractor> projectsInteractorProvider,
          javax.inject.Provider<Router> routerProvider,
          javax.inject.Provider<ClientFormsInteractor> clientFormsInteractorProvider) {
    return new AttachProjectInteractor_Factory(
        projectsInteractorProvider, routerProvider, clientFormsInteractorProvider);
  }

  public static AttachProjectInteractor newInstance(
      ProjectsInteractor projectsInteractor,
      Router router,
      ClientFormsInteractor clientFormsInteractor) {
    return new AttachProjectInteractor(projectsInteractor, router, clientFormsInteractor);
  }
}
