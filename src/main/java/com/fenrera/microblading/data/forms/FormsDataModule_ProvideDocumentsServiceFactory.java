/*
 * Supplies a DocumentsService that needs both the Application and DocumentsApi: get() resolves
 * each provider and passes the two values to FormsDataModule.provideDocumentsService, then rejects
 * a null result. No value is stored, so every get() resolves both providers again.
 */
package com.fenrera.microblading.data.forms;

import android.app.Application;

import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.domain.documents.service.DocumentsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormsDataModule_ProvideDocumentsServiceFactory implements Provider<DocumentsService> {
  private final FormsDataModule module;

  private final Provider<Application> appProvider;

  private final Provider<DocumentsApi> apiProvider;

  public FormsDataModule_ProvideDocumentsServiceFactory(FormsDataModule module,
      Provider<Application> appProvider, Provider<DocumentsApi> apiProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DocumentsService get() {
    // Java evaluates arguments left to right, so the Application provider is called before the
    // DocumentsApi provider.
    return provideDocumentsService(module, appProvider.get(), apiProvider.get());
  }

  public static FormsDataModule_ProvideDocumentsServiceFactory create(FormsDataModule module,
      Provider<Application> appProvider, Provider<DocumentsApi> apiProvider) {
    // Only wraps the constructor.
    return new FormsDataModule_ProvideDocumentsServiceFactory(module, appProvider, apiProvider);
  }

  public static DocumentsService provideDocumentsService(FormsDataModule instance, Application app,
      DocumentsApi api) {
    // A null service from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentsService(app, api));
  }
}
