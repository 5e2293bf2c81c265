/*
 * Hands out the Application through a Dagger Provider: get delegates to the static
 * provideApplication, which asks the held AppModule on every call, and this factory stores nothing
 * between calls.
 */
package com.fenrera.microblading.di;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the Application held by the module.
 */
public final class AppModule_ProvideApplicationFactory implements Provider<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(AppModule instance) {
    // A null from the module's provideApplication fails here with NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
