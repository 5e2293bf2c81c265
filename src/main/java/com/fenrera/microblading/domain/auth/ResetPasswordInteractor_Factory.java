/*
 * Supplies ResetPasswordInteractor objects, which depend on an AuthService and on an
 * AuthInteractor, a type AuthInteractor_Factory can build.
 */
package com.fenrera.microblading.domain.auth;

import com.fenrera.microblading.domain.auth.service.AuthService;

import javax.inject.Provider;

public final class ResetPasswordInteractor_Factory implements Provider<ResetPasswordInteractor> {
  private final Provider<AuthService> serviceProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public ResetPasswordInteractor_Factory(
      Provider<AuthService> serviceProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.serviceProvider = serviceProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // Both providers are asked on every call, so whether the AuthInteractor is shared or new each
    // time depends entirely on the provider passed to the constructor or to create().
    return newInstance(serviceProvider.get(), authInteractorProvider.get());
  }

  public static ResetPasswordInteractor_Factory create(
      Provider<AuthService> serviceProvider, Provider<AuthInteractor> authInteractorProvider) {
    return new ResetPasswordInteractor_Factory(serviceProvider, authInteractorProvider);
  }

  public static ResetPasswordInteractor newInstance(
      AuthService service, AuthInteractor authInteractor) {
    return new ResetPasswordInteractor(service, authInteractor);
  }
}
