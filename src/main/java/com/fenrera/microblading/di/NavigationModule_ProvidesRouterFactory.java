/*
 * Exposes NavigationModule's Router as a Provider, and each get() calls the module's
 * providesRouter with no caching in this class.
 */
package com.fenrera.microblading.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class NavigationModule_ProvidesRouterFactory implements Provider<Router> {
  private final NavigationModule module;

  public NavigationModule_ProvidesRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return providesRouter(module);
  }

  public static NavigationModule_ProvidesRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesRouterFactory(module);
  }

  public static Router providesRouter(NavigationModule instance) {
    // A null Router from the module becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRouter());
  }
}
