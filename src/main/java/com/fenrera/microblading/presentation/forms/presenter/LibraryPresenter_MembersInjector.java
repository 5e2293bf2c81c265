/*
 * Puts a LibraryInteractor and a Router into a LibraryPresenter's fields; each static method is a
 * single assignment with no null check.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.LibraryInteractor;

import ru.terrakok.cicerone.Router;

public final class LibraryPresenter_MembersInjector {
  public static void injectLibraryInteractor(
      LibraryPresenter instance, LibraryInteractor libraryInteractor) {
      instance.libraryInteractor = libraryInteractor;
  }

  public static void injectRouter(LibraryPresenter instance, Router router) {
      instance.router = router;
  }
}
