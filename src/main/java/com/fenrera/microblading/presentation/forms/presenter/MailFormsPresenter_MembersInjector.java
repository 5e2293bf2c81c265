/*
 * Fills three MailFormsPresenter fields by direct assignment, one static method per field, in the
 * same shape as the choose-forms injector: forms interactor, client-form creator and router. No
 * method checks its argument, so a null simply lands in the field.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.CreateClientFormInteractor;
import com.fenrera.microblading.domain.documents.FormsInteractor;

import ru.terrakok.cicerone.Router;

public final class MailFormsPresenter_MembersInjector {
  public static void injectFormsInteractor(
      MailFormsPresenter instance, FormsInteractor formsInteractor) {
      instance.formsInteractor = formsInteractor;
  }

  public static void injectCreateFormInteractor(
          MailFormsPresenter instance, CreateClientFormInteractor createFormInteractor) {
      instance.createFormInteractor = createFormInteractor;
  }

  public static void injectRouter(MailFormsPresenter instance, Router router) {
      instance.router = router;
  }
}
