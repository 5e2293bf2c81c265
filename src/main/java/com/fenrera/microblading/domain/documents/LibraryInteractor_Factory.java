/*
 * Supplies LibraryInteractor objects. Each one receives a FormsService and a LanguageRepository
 * directly, and also a FormsInteractor, a type that FormsInteractor_Factory builds from those same
 * two types. As a result, one get() can request a FormsService and a LanguageRepository twice:
 * once here and once inside the FormsInteractor provider. Whether both requests return the same
 * objects depends on how the providers are bound.
 */
package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.documents.repository.LanguageRepository;
import com.fenrera.microblading.domain.documents.service.FormsService;

import javax.inject.Provider;

public final class LibraryInteractor_Factory implements Provider<LibraryInteractor> {
  private final Provider<FormsService> formsServiceProvider;

  private final Provider<FormsInteractor> formsInteractorProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  public LibraryInteractor_Factory(
      Provider<FormsService> formsServiceProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.formsServiceProvider = formsServiceProvider;
    this.formsInteractorProvider = formsInteractorProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public LibraryInteractor get() {
    // The arguments are evaluated left to right, so the FormsService is resolved before the
    // FormsInteractor, and the FormsInteractor before the LanguageRepository.
    return newInstance(
        formsServiceProvider.get(),
        formsInteractorProvider.get(),
        languageRepositoryProvider.get());
  }

  public static LibraryInteractor_Factory create(
      Provider<FormsService> formsServiceProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new LibraryInteractor_Factory(
        formsServiceProvider, formsInteractorProvider, languageRepositoryProvider);
  }

  /**
   * Takes all three dependencies ready-made. Passing a FormsInteractor built from different
   * service or repository objects than the other two arguments is not prevented here.
   */
  public static LibraryInteractor newInstance(
      FormsService formsService,
      FormsInteractor formsInteractor,
      LanguageRepository languageRepository) {
    return new LibraryInteractor(formsService, formsInteractor, languageRepository);
  }
}
