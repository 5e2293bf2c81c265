/*
 * Supplies SharedPreferences by passing the Application from its provider to the module's
 * providesSharedPreferences; which preferences are opened is decided in the module, not here. Each
 * get() repeats the module call, and a null return raises an exception through the static helper.
 */
package com.fenrera.microblading.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvidesSharedPreferencesFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, appProvider.get());
  }

  public static DataModule_ProvidesSharedPreferencesFactory create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvidesSharedPreferencesFactory(module, appProvider);
  }

  /**
   * The application is the only input; it is needed because preferences are obtained through an
   * Android context.
   */
  public static SharedPreferences providesSharedPreferences(DataModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(app));
  }
}
