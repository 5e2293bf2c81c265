/*
 * Supplies a LanguageRepository from FormsDataModule.provideLanguageRepository, a no-argument
 * module method, so the factory keeps only the module reference.
 */
package com.fenrera.microblading.data.forms;

import com.fenrera.microblading.domain.documents.repository.LanguageRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormsDataModule_ProvideLanguageRepositoryFactory implements Provider<LanguageRepository> {
  private final FormsDataModule module;

  public FormsDataModule_ProvideLanguageRepositoryFactory(FormsDataModule module) {
    this.module = module;
  }

  @Override
  public LanguageRepository get() {
    // Delegates to the static helper, so get() and direct static calls share one code path;
    // nothing is cached between calls.
    return provideLanguageRepository(module);
  }

  public static FormsDataModule_ProvideLanguageRepositoryFactory create(FormsDataModule module) {
    return new FormsDataModule_ProvideLanguageRepositoryFactory(module);
  }

  public static LanguageRepository provideLanguageRepository(FormsDataModule instance) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageRepository());
  }
}
