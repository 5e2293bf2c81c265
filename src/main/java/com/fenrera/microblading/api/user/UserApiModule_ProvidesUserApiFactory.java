/*
 * Supplies a UserApi by asking the Retrofit provider for an instance and handing it to the
 * module's providesUserApi.
 */
package com.fenrera.microblading.api.user;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_ProvidesUserApiFactory implements Provider<UserApi> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_ProvidesUserApiFactory(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return providesUserApi(module, retrofitProvider.get());
  }

  public static UserApiModule_ProvidesUserApiFactory create(UserApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_ProvidesUserApiFactory(module, retrofitProvider);
  }

  /**
   * Works without a factory instance when the Retrofit is already available; a null result from
   * the module raises an exception here instead of being returned to the caller.
   */
  public static UserApi providesUserApi(UserApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserApi(retrofit));
  }
}
