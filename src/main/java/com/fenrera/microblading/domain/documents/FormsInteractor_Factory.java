/*
 * Supplies FormsInteractor objects from a FormsService and a LanguageRepository. FormsInteractor
 * is the shared dependency of the delete, edit, library and PDF interactors in this package. Both
 * providers stay unresolved until get() runs.
 */
package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.documents.repository.LanguageRepository;
import com.fenrera.microblading.domain.documents.service.FormsService;

import javax.inject.Provider;

public final class FormsInteractor_Factory implements Provider<FormsInteractor> {
  private final Provider<FormsService> serviceProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  public FormsInteractor_Factory(
      Provider<FormsService> serviceProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public FormsInteractor get() {
    // The service is fetched before the language repository, matching the order of the constructor
    // parameters.
    return newInstance(serviceProvider.get(), languageRepositoryProvider.get());
  }

  public static FormsInteractor_Factory create(
      Provider<FormsService> serviceProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new FormsInteractor_Factory(serviceProvider, languageRepositoryProvider);
  }

  public static FormsInteractor newInstance(
      FormsService service, LanguageRepository languageRepository) {
    return new FormsInteractor(service, languageRepository);
  }
}
