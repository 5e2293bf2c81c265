/*
 * Supplies a DocumentsApi by asking the Retrofit provider for an instance on every get() and
 * passing it to the module's providesDocumentsApi. Whether that Retrofit is shared between calls
 * depends on how its provider is scoped, not on this class.
 */
package com.fenrera.microblading.api.documents;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DocumentsApiModule_ProvidesDocumentsApiFactory implements Provider<DocumentsApi> {
  private final DocumentsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DocumentsApiModule_ProvidesDocumentsApiFactory(DocumentsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentsApi get() {
    return providesDocumentsApi(module, retrofitProvider.get());
  }

  public static DocumentsApiModule_ProvidesDocumentsApiFactory create(DocumentsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DocumentsApiModule_ProvidesDocumentsApiFactory(module, retrofitProvider);
  }

  /**
   * The null check applies on both paths, through get() and through direct static calls, so a
   * module that returns null fails at this point.
   */
  public static DocumentsApi providesDocumentsApi(DocumentsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentsApi(retrofit));
  }
}
