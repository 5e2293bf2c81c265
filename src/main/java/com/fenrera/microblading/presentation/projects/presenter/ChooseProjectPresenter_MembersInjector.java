/*
 * Writes an AttachProjectInteractor and a Router into a ChooseProjectPresenter's fields. Since
 * another class assigns them, those fields cannot be private, and a null argument is stored as is.
 */
package com.fenrera.microblading.presentation.projects.presenter;

import com.fenrera.microblading.domain.projects.AttachProjectInteractor;

import ru.terrakok.cicerone.Router;

public final class ChooseProjectPresenter_MembersInjector {
  public static void injectAttachProjectInteractor(
      ChooseProjectPresenter instance,
      AttachProjectInteractor attachProjectInteractor) {
    instance.attachProjectInteractor = attachProjectInteractor;
  }

  public static void injectRouter(
      ChooseProjectPresenter instance, Router router) {
    instance.router = router;
  }
}
