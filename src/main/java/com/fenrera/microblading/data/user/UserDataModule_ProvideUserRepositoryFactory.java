/*
 * Supplies a UserRepository that UserDataModule builds from a UserApi and a SharedPreferences,
 * each taken from its own provider. get() resolves both dependencies on every call and forwards
 * them to the static provideUserRepository, which calls the module and rejects a null result. The
 * factory holds only the module and the two providers, so it creates a new repository per call
 * unless wrapped in a caching provider.
 */
package com.fenrera.microblading.data.user;

import android.content.SharedPreferences;

import com.fenrera.microblading.api.user.UserApi;
import com.fenrera.microblading.domain.user.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {
  private final UserDataModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserDataModule_ProvideUserRepositoryFactory(
      UserDataModule module,
      Provider<UserApi> userApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserRepository get() {
    // The API comes first and the preferences second, matching the order of the module method's
    // parameters.
    return provideUserRepository(module, userApiProvider.get(), sharedPreferencesProvider.get());
  }

  public static UserDataModule_ProvideUserRepositoryFactory create(
      UserDataModule module,
      Provider<UserApi> userApiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserDataModule_ProvideUserRepositoryFactory(
        module, userApiProvider, sharedPreferencesProvider);
  }

  public static UserRepository provideUserRepository(UserDataModule instance, UserApi userApi,
      SharedPreferences sharedPreferences) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(userApi, sharedPreferences));
  }
}
