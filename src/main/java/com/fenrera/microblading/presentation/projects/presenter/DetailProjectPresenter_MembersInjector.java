/*
 * Assigns a ProjectsInteractor and a Router to a DetailProjectPresenter through two independent
 * static setters. Each setter touches one field, so their call order has no effect.
 */
package com.fenrera.microblading.presentation.projects.presenter;

import com.fenrera.microblading.domain.projects.ProjectsInteractor;

import ru.terrakok.cicerone.Router;

public final class DetailProjectPresenter_MembersInjector {
  public static void injectProjectsInteractor(
      DetailProjectPresenter instance,
      ProjectsInteractor projectsInteractor) {
    instance.projectsInteractor = projectsInteractor;
  }

  public static void injectRouter(
      DetailProjectPresenter instance, Router router) {
    instance.router = router;
  }
}
