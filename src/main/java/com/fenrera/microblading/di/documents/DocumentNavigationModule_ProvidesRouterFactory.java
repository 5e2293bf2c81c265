/*
 * Wraps DocumentNavigationModule's providesRouter as a Provider. DaggerDocumentComponent caches it
 * with DoubleCheck, so the CreatePdfInteractor and DocumentCreationPresenter injected by one
 * component share a Router.
 */
package com.fenrera.microblading.di.documents;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class DocumentNavigationModule_ProvidesRouterFactory implements Provider<Router> {
  private final DocumentNavigationModule module;

  public DocumentNavigationModule_ProvidesRouterFactory(DocumentNavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return providesRouter(module);
  }

  public static DocumentNavigationModule_ProvidesRouterFactory create(
      DocumentNavigationModule module) {
    return new DocumentNavigationModule_ProvidesRouterFactory(module);
  }

  public static Router providesRouter(DocumentNavigationModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRouter());
  }
}
