/*
 * Supplies DocumentsInteractor objects built from a DocumentsService. That same service type is
 * also field-injected into CreatePdfInteractor by its factory.
 */
package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.documents.service.DocumentsService;

import javax.inject.Provider;

public final class DocumentsInteractor_Factory implements Provider<DocumentsInteractor> {
  private final Provider<DocumentsService> serviceProvider;

  public DocumentsInteractor_Factory(Provider<DocumentsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DocumentsInteractor get() {
    // A new interactor is created on every call, while the service passed in comes from the
    // provider and may be shared.
    return newInstance(serviceProvider.get());
  }

  public static DocumentsInteractor_Factory create(Provider<DocumentsService> serviceProvider) {
    return new DocumentsInteractor_Factory(serviceProvider);
  }

  public static DocumentsInteractor newInstance(DocumentsService service) {
    return new DocumentsInteractor(service);
  }
}
