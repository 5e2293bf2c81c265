/*
 * Supplies a SignupPresenter with its AuthInteractor and Router through two static methods. Each
 * method assigns its argument to the same-named field of the given instance.
 */
package com.fenrera.microblading.presentation.login.presenter;

import com.fenrera.microblading.domain.auth.AuthInteractor;

import ru.terrakok.cicerone.Router;

public final class SignupPresenter_MembersInjector {
  public static void injectAuthInteractor(
      SignupPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectRouter(SignupPresenter instance, Router router) {
    instance.router = router;
  }
}
