/*
 * Holds two static setters that write a ResetPasswordInteractor and a Cicerone Router straight
 * into fields of a CompletePasswordResetPresenter. The two calls touch separate fields, so their
 * order does not matter.
 */
package com.fenrera.microblading.presentation.login.presenter;

import com.fenrera.microblading.domain.auth.ResetPasswordInteractor;

import ru.terrakok.cicerone.Router;

public final class CompletePasswordResetPresenter_MembersInjector {
  public static void injectResetPasswordInteractor(
      CompletePasswordResetPresenter instance,
      ResetPasswordInteractor resetPasswordInteractor) {
    // There is no null check, so a null argument is stored as given and replaces any earlier
    // value.
    instance.resetPasswordInteractor = resetPasswordInteractor;
  }

  public static void injectRouter(
      CompletePasswordResetPresenter instance, Router router) {
    instance.router = router;
  }
}
