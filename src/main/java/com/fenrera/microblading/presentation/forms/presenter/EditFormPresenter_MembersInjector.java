/*
 * Fills four EditFormPresenter fields, three interactors and a router, one static method each.
 * Each method only assigns its argument, so calls are independent and order-free; the
 * EditFormItemInteractor type also feeds the item editor's presenter, but each presenter gets
 * whatever instance the caller passes.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.EditFormInteractor;
import com.fenrera.microblading.domain.documents.EditFormItemInteractor;
import com.fenrera.microblading.domain.documents.LibraryInteractor;

import ru.terrakok.cicerone.Router;

public final class EditFormPresenter_MembersInjector {
  public static void injectFormInteractor(
      EditFormPresenter instance, EditFormInteractor formInteractor) {
      instance.formInteractor = formInteractor;
  }

  public static void injectLibraryInteractor(
      EditFormPresenter instance, LibraryInteractor libraryInteractor) {
      instance.libraryInteractor = libraryInteractor;
  }

  public static void injectFormItemInteractor(
      EditFormPresenter instance, EditFormItemInteractor formItemInteractor) {
      instance.formItemInteractor = formItemInteractor;
  }

  public static void injectRouter(EditFormPresenter instance, Router router) {
      instance.router = router;
  }
}
