/*
 * Assigns a Router and a ResetPasswordInteractor to a ResetPasswordPresenter by direct field
 * writes. Neither method checks for null, so a null argument simply sets that field to null.
 */
package com.fenrera.microblading.presentation.login.presenter;

import com.fenrera.microblading.domain.auth.ResetPasswordInteractor;

import ru.terrakok.cicerone.Router;

public final class ResetPasswordPresenter_MembersInjector {
  public static void injectRouter(
      ResetPasswordPresenter instance, Router router) {
    instance.router = router;
  }

  public static void injectResetPasswordInteractor(
      ResetPasswordPresenter instance,
      ResetPasswordInteractor resetPasswordInteractor) {
    instance.resetPasswordInteractor = resetPasswordInteractor;
  }
}
