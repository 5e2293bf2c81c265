/*
 * Supplies DeleteFormInteractor objects, each wrapping the FormsInteractor returned by the stored
 * provider.
 */
package com.fenrera.microblading.domain.documents;

import javax.inject.Provider;

public final class DeleteFormInteractor_Factory implements Provider<DeleteFormInteractor> {
  private final Provider<FormsInteractor> formsInteractorProvider;

  public DeleteFormInteractor_Factory(Provider<FormsInteractor> formsInteractorProvider) {
    this.formsInteractorProvider = formsInteractorProvider;
  }

  @Override
  public DeleteFormInteractor get() {
    // The FormsInteractor is fetched at call time, so it may be a new object or a shared one,
    // depending on how the provider is bound.
    return newInstance(formsInteractorProvider.get());
  }

  public static DeleteFormInteractor_Factory create(
      Provider<FormsInteractor> formsInteractorProvider) {
    return new DeleteFormInteractor_Factory(formsInteractorProvider);
  }

  public static DeleteFormInteractor newInstance(FormsInteractor formsInteractor) {
    return new DeleteFormInteractor(formsInteractor);
  }
}
