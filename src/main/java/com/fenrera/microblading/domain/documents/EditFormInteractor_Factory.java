/*
 * Supplies EditFormInteractor objects, each built around a FormsInteractor.
 * EditFormItemInteractor_Factory in turn depends on this interactor.
 */
package com.fenrera.microblading.domain.documents;

import javax.inject.Provider;

public final class EditFormInteractor_Factory implements Provider<EditFormInteractor> {
  private final Provider<FormsInteractor> formsInteractorProvider;

  public EditFormInteractor_Factory(Provider<FormsInteractor> formsInteractorProvider) {
    this.formsInteractorProvider = formsInteractorProvider;
  }

  @Override
  public EditFormInteractor get() {
    // The FormsInteractor is resolved only when an EditFormInteractor is requested, not when the
    // factory is built.
    return newInstance(formsInteractorProvider.get());
  }

  public static EditFormInteractor_Factory create(
      Provider<FormsInteractor> formsInteractorProvider) {
    return new EditFormInteractor_Factory(formsInteractorProvider);
  }

  public static EditFormInteractor newInstance(FormsInteractor formsInteractor) {
    return new EditFormInteractor(formsInteractor);
  }
}
