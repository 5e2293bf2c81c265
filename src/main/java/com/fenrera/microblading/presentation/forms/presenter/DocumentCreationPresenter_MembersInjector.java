/*
 * Assigns a CreatePdfInteractor and a Router into a DocumentCreationPresenter's fields through two
 * static methods that share no state, so either may run first.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.CreatePdfInteractor;

import ru.terrakok.cicerone.Router;

public final class DocumentCreationPresenter_MembersInjector {
  public static void injectCreatePdfInteractor(DocumentCreationPresenter instance,
                                               CreatePdfInteractor createPdfInteractor) {
    instance.createPdfInteractor = createPdfInteractor;
  }

  public static void injectRouter(DocumentCreationPresenter instance, Router router) {
    instance.router = router;
  }
}
