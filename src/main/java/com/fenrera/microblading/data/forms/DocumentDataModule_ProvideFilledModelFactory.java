/*
 * Supplies a FilledModel by calling DocumentDataModule.provideFilledModel, which takes no
 * arguments, so this factory holds only the module and no other providers.
 */
package com.fenrera.microblading.data.forms;

import com.fenrera.microblading.domain.documents.model.FilledModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentDataModule_ProvideFilledModelFactory implements Provider<FilledModel> {
  private final DocumentDataModule module;

  public DocumentDataModule_ProvideFilledModelFactory(DocumentDataModule module) {
    this.module = module;
  }

  @Override
  public FilledModel get() {
    // No instance is kept here; each get() calls the module method again.
    return provideFilledModel(module);
  }

  public static DocumentDataModule_ProvideFilledModelFactory create(DocumentDataModule module) {
    return new DocumentDataModule_ProvideFilledModelFactory(module);
  }

  public static FilledModel provideFilledModel(DocumentDataModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFilledModel());
  }
}
