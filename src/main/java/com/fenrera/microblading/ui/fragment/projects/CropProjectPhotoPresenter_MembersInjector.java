/*
 * Each method stores one dependency in its field unchecked; a second call overwrites the first.
 */
package com.fenrera.microblading.ui.fragment.projects;

import com.fenrera.microblading.domain.projects.ProjectsInteractor;

import ru.terrakok.cicerone.Router;

/**
 * Assigns the presenter's injected fields directly.
 */
public final class CropProjectPhotoPresenter_MembersInjector {
  public static void injectProjectsInteractor(
      CropProjectPhotoPresenter instance, ProjectsInteractor projectsInteractor) {
    // The field must be reachable from this package for the assignment to compile.
    instance.projectsInteractor = projectsInteractor;
  }

  public static void injectRouter(CropProjectPhotoPresenter instance, Router router) {
    instance.router = router;
  }
}
