/*
 * Supplies an AuthRepository to Dagger: get() pulls SharedPreferences from its provider and passes
 * it to AuthDataModule.providesAuthRepository. No result is stored, so each get() repeats both
 * steps.
 */
package com.fenrera.microblading.data.auth;

import android.content.SharedPreferences;

import com.fenrera.microblading.domain.auth.repository.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthDataModule_ProvidesAuthRepositoryFactory implements Provider<AuthRepository> {
  private final AuthDataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthDataModule_ProvidesAuthRepositoryFactory(AuthDataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthRepository get() {
    // The preferences are fetched on each call, not at construction.
    return providesAuthRepository(module, sharedPreferencesProvider.get());
  }

  public static AuthDataModule_ProvidesAuthRepositoryFactory create(AuthDataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthDataModule_ProvidesAuthRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static AuthRepository providesAuthRepository(AuthDataModule instance,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthRepository(sharedPreferences));
  }
}
