/*
 * Supplies EditFormItemInteractor objects, each built around an EditFormInteractor. When that
 * dependency is itself served by EditFormInteractor_Factory, each request also resolves a
 * FormsInteractor, one level further down.
 */
package com.fenrera.microblading.domain.documents;

import javax.inject.Provider;

public final class EditFormItemInteractor_Factory implements Provider<EditFormItemInteractor> {
  private final Provider<EditFormInteractor> editFormInteractorProvider;

  public EditFormItemInteractor_Factory(
      Provider<EditFormInteractor> editFormInteractorProvider) {
    this.editFormInteractorProvider = editFormInteractorProvider;
  }

  @Override
  public EditFormItemInteractor get() {
    // Resolving the provider here may trigger construction of the whole chain beneath it before
    // the item interactor is created.
    return newInstance(editFormInteractorProvider.get());
  }

  public static EditFormItemInteractor_Factory create(
      Provider<EditFormInteractor> editFormInteractorProvider) {
    return new EditFormItemInteractor_Factory(editFormInteractorProvider);
  }

  public static EditFormItemInteractor newInstance(EditFormInteractor editFormInteractor) {
    return new EditFormItemInteractor(editFormInteractor);
  }
}
