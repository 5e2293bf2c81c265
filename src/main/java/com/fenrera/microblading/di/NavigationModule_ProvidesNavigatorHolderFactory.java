/*
 * Exposes NavigationModule's navigator holder as a Provider with no dependencies of its own. get()
 * calls the module each time and fails with NullPointerException if it returns null, so whether
 * the same holder comes back depends on the module method, not on this class.
 */
package com.fenrera.microblading.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class NavigationModule_ProvidesNavigatorHolderFactory implements Provider<NavigatorHolder> {
  private final NavigationModule module;

  public NavigationModule_ProvidesNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return providesNavigatorHolder(module);
  }

  public static NavigationModule_ProvidesNavigatorHolderFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesNavigatorHolderFactory(module);
  }

  public static NavigatorHolder providesNavigatorHolder(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigatorHolder());
  }
}
