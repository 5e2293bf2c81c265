/*
 * Supplies an AuthApi on demand by taking a Retrofit from its provider and handing it to the
 * module's providesLoginApi, which builds the API. get() resolves the Retrofit first, then
 * delegates to the static helper.
 */
package com.fenrera.microblading.api.auth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthApiModule_ProvidesLoginApiFactory implements Provider<AuthApi> {
  private final AuthApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthApiModule_ProvidesLoginApiFactory(AuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return providesLoginApi(module, retrofitProvider.get());
  }

  public static AuthApiModule_ProvidesLoginApiFactory create(AuthApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthApiModule_ProvidesLoginApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when a Retrofit is already in hand; a null from the module
   * is raised here as an exception instead of being returned to the caller.
   */
  public static AuthApi providesLoginApi(AuthApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApi(retrofit));
  }
}
