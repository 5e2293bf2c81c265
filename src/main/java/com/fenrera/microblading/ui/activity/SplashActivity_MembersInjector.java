/*
 * Sets a SplashActivity's authInteractor field to the given AuthInteractor. A null instance throws
 * NullPointerException.
 */
package com.fenrera.microblading.ui.activity;

import com.fenrera.microblading.domain.auth.AuthInteractor;

public final class SplashActivity_MembersInjector {
  public static void injectAuthInteractor(
      SplashActivity instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }
}
