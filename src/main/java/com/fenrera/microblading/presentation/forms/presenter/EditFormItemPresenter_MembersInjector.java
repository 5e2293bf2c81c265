/*
 * Sets an EditFormItemPresenter's interactor and router fields through two independent static
 * methods that assign their arguments directly without checking them.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.EditFormItemInteractor;

import ru.terrakok.cicerone.Router;

public final class EditFormItemPresenter_MembersInjector {
  public static void injectInteractor(
      EditFormItemPresenter instance, EditFormItemInteractor interactor) {
      instance.interactor = interactor;
  }

  public static void injectRouter(EditFormItemPresenter instance, Router router) {
      instance.router = router;
  }
}
