/*
 * Writes a DocumentsInteractor and a Router into a DocumentPresenter's fields, one static method
 * each, with plain assignments that replace any prior value.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.DocumentsInteractor;

import ru.terrakok.cicerone.Router;

public final class DocumentPresenter_MembersInjector {
  public static void injectDocumentsInteractor(
      DocumentPresenter instance, DocumentsInteractor documentsInteractor) {
      instance.documentsInteractor = documentsInteractor;
  }

  public static void injectRouter(DocumentPresenter instance, Router router) {
      instance.router = router;
  }
}
