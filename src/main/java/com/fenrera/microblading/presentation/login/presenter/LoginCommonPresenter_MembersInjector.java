/*
 * Assigns a ResetPasswordInteractor and a Router to fields of a LoginCommonPresenter. Because this
 * separate class writes those fields directly, they cannot be private.
 */
package com.fenrera.microblading.presentation.login.presenter;

import com.fenrera.microblading.domain.auth.ResetPasswordInteractor;

import ru.terrakok.cicerone.Router;

public final class LoginCommonPresenter_MembersInjector {
  public static void injectResetPasswordInteractor(
      LoginCommonPresenter instance,
      ResetPasswordInteractor resetPasswordInteractor) {
    instance.resetPasswordInteractor = resetPasswordInteractor;
  }

  public static void injectRouter(LoginCommonPresenter instance, Router router) {
    instance.router = router;
  }
}
