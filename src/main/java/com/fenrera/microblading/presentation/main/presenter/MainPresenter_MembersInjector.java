/*
 * Fills five fields of a MainPresenter, each through its own static method: the Router plus the
 * auth, projects, client-photo-attachment and billing interactors. The methods share no state and
 * each writes only its own field, so they may run in any order. Calling one twice keeps only the
 * last value.
 */
package com.fenrera.microblading.presentation.main.presenter;

import com.fenrera.microblading.domain.auth.AuthInteractor;
import com.fenrera.microblading.domain.billing.BillingInteractor;
import com.fenrera.microblading.domain.documents.AttachClientPhotoInteractor;
import com.fenrera.microblading.domain.projects.ProjectsInteractor;

import ru.terrakok.cicerone.Router;

public final class MainPresenter_MembersInjector {
  public static void injectRouter(MainPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectAuthInteractor(
      MainPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectProjectsInteractor(
      MainPresenter instance, ProjectsInteractor projectsInteractor) {
    instance.projectsInteractor = projectsInteractor;
  }

  /**
   * This setter stores the AttachClientPhotoInteractor reference itself on the instance. A null
   * instance makes the assignment throw NullPointerException.
   */
  public static void injectAttachClientPhotoInteractor(
      MainPresenter instance,
      AttachClientPhotoInteractor attachClientPhotoInteractor) {
    instance.attachClientPhotoInteractor = attachClientPhotoInteractor;
  }

  public static void injectBillingInteractor(
      MainPresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }
}
