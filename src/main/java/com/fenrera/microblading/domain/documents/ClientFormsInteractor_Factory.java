/*
 * Supplies ClientFormsInteractor objects built from a FormsService. Other factories here, such as
 * the ones for CreateClientFormInteractor and CreatePdfInteractor, take this interactor as a
 * dependency.
 */
package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.documents.service.FormsService;

import javax.inject.Provider;

public final class ClientFormsInteractor_Factory implements Provider<ClientFormsInteractor> {
  private final Provider<FormsService> serviceProvider;

  public ClientFormsInteractor_Factory(Provider<FormsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ClientFormsInteractor get() {
    // The FormsService is resolved only at this point, not when the factory is created.
    return newInstance(serviceProvider.get());
  }

  public static ClientFormsInteractor_Factory create(Provider<FormsService> serviceProvider) {
    return new ClientFormsInteractor_Factory(serviceProvider);
  }

  public static ClientFormsInteractor newInstance(FormsService service) {
    return new ClientFormsInteractor(service);
  }
}
