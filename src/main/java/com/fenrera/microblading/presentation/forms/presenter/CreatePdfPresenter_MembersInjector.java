/*
 * Sets a CreatePdfPresenter's createPdfInteractor field directly from the argument, replacing any
 * earlier value without checks.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.CreatePdfInteractor;

public final class CreatePdfPresenter_MembersInjector {
  public static void injectCreatePdfInteractor(CreatePdfPresenter instance,
                                               CreatePdfInteractor createPdfInteractor) {
    instance.createPdfInteractor = createPdfInteractor;
  }
}
