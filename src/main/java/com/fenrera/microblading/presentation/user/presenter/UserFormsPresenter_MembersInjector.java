/*
 * Fills four fields of a UserFormsPresenter: the forms, delete-form and edit-form interactors from
 * the documents domain, plus a Router. Each static method assigns exactly one field on the passed
 * instance, so the calls are independent and need no particular order.
 */
package com.fenrera.microblading.presentation.user.presenter;

import com.fenrera.microblading.domain.documents.DeleteFormInteractor;
import com.fenrera.microblading.domain.documents.EditFormInteractor;
import com.fenrera.microblading.domain.documents.FormsInteractor;

import ru.terrakok.cicerone.Router;

public final class UserFormsPresenter_MembersInjector {
  /**
   * The target field is named formInteractor while its type is FormsInteractor. The setter name
   * follows the field, not the type.
   */
  public static void injectFormInteractor(
      UserFormsPresenter instance, FormsInteractor formInteractor) {
    instance.formInteractor = formInteractor;
  }

  public static void injectDeleteFormInteractor(
      UserFormsPresenter instance, DeleteFormInteractor deleteFormInteractor) {
    instance.deleteFormInteractor = deleteFormInteractor;
  }

  public static void injectEditFormInteractor(
      UserFormsPresenter instance, EditFormInteractor editFormInteractor) {
    instance.editFormInteractor = editFormInteractor;
  }

  public static void injectRouter(
      UserFormsPresenter instance, Router router) {
    instance.router = router;
  }
}
