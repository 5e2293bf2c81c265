/*
 * Wraps DocumentNavigationModule's providesNavigatorHolder as a Provider for the document
 * component. It keeps no instance of its own; DaggerDocumentComponent wraps it in DoubleCheck, and
 * that is what yields one holder per component.
 */
package com.fenrera.microblading.di.documents;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class DocumentNavigationModule_ProvidesNavigatorHolderFactory implements Provider<NavigatorHolder> {
  private final DocumentNavigationModule module;

  public DocumentNavigationModule_ProvidesNavigatorHolderFactory(
      DocumentNavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return providesNavigatorHolder(module);
  }

  public static DocumentNavigationModule_ProvidesNavigatorHolderFactory create(
      DocumentNavigationModule module) {
    return new DocumentNavigationModule_ProvidesNavigatorHolderFactory(module);
  }

  public static NavigatorHolder providesNavigatorHolder(DocumentNavigationModule instance) {
    // Fails with NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigatorHolder());
  }
}
