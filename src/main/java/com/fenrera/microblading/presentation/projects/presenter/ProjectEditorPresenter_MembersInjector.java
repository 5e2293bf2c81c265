/*
 * Static setters give a ProjectEditorPresenter its ProjectsInteractor and Router. Each writes one
 * field of the given instance, and a repeated call replaces the earlier value.
 */
package com.fenrera.microblading.presentation.projects.presenter;

import com.fenrera.microblading.domain.projects.ProjectsInteractor;

import ru.terrakok.cicerone.Router;

public final class ProjectEditorPresenter_MembersInjector {
  public static void injectProjectsInteractor(
      ProjectEditorPresenter instance, ProjectsInteractor projectsInteractor) {
    instance.projectsInteractor = projectsInteractor;
  }

  public static void injectRouter(
      ProjectEditorPresenter instance, Router router) {
    instance.router = router;
  }
}
