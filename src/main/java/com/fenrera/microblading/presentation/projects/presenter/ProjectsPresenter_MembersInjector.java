/*
 * Fills the projectsInteractor and router fields of a ProjectsPresenter, one static method per
 * field, with no validation of the value passed. A null instance throws NullPointerException.
 */
package com.fenrera.microblading.presentation.projects.presenter;

import com.fenrera.microblading.domain.projects.ProjectsInteractor;

import ru.terrakok.cicerone.Router;

public final class ProjectsPresenter_MembersInjector {
  public static void injectProjectsInteractor(
      ProjectsPresenter instance, ProjectsInteractor projectsInteractor) {
    instance.projectsInteractor = projectsInteractor;
  }

  public static void injectRouter(ProjectsPresenter instance, Router router) {
    instance.router = router;
  }
}
