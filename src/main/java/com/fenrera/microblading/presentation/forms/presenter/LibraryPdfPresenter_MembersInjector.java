/*
 * Sets a LibraryPdfPresenter's libraryInteractor and router fields by direct assignment, one
 * static method each; the two calls share no state and can come in either order.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.LibraryInteractor;

import ru.terrakok.cicerone.Router;

public final class LibraryPdfPresenter_MembersInjector {
  public static void injectLibraryInteractor(
      LibraryPdfPresenter instance, LibraryInteractor libraryInteractor) {
      instance.libraryInteractor = libraryInteractor;
  }

  public static void injectRouter(LibraryPdfPresenter instance, Router router) {
      instance.router = router;
  }
}
