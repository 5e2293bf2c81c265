/*
 * Writes an AuthInteractor and a Router into a LoginPresenter's fields. Each method overwrites one
 * field and returns nothing, so the calls can come in any order.
 */
package com.fenrera.microblading.presentation.login.presenter;

import com.fenrera.microblading.domain.auth.AuthInteractor;

import ru.terrakok.cicerone.Router;

public final class LoginPresenter_MembersInjector {
  public static void injectAuthInteractor(
      LoginPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectRouter(LoginPresenter instance, Router router) {
    instance.router = router;
  }
}
