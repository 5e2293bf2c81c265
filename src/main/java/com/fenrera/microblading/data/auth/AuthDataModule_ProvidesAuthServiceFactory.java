/*
 * Supplies an AuthService by fetching AuthApi from its provider and passing it to
 * AuthDataModule.providesAuthService; nothing is cached here, so every get() runs the call again.
 */
package com.fenrera.microblading.data.auth;

import com.fenrera.microblading.api.auth.AuthApi;
import com.fenrera.microblading.domain.auth.service.AuthService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthDataModule_ProvidesAuthServiceFactory implements Provider<AuthService> {
  private final AuthDataModule module;

  private final Provider<AuthApi> authApiProvider;

  public AuthDataModule_ProvidesAuthServiceFactory(AuthDataModule module,
      Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public AuthService get() {
    return providesAuthService(module, authApiProvider.get());
  }

  // Static entry that only wraps the constructor.
  public static AuthDataModule_ProvidesAuthServiceFactory create(AuthDataModule module,
      Provider<AuthApi> authApiProvider) {
    return new AuthDataModule_ProvidesAuthServiceFactory(module, authApiProvider);
  }

  public static AuthService providesAuthService(AuthDataModule instance, AuthApi authApi) {
    // A null from the module method becomes a NullPointerException here rather than a null service
    // handed to injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthService(authApi));
  }
}
