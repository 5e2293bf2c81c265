/*
 * Fills four ClientFormsPresenter fields, one static method per field, each assigning its argument
 * directly with no checks: a null argument leaves the field null and a repeat call replaces the
 * earlier value. The methods share no state and need no order.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.ClientFormsInteractor;
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor;
import com.fenrera.microblading.domain.user.UserInteractor;

import ru.terrakok.cicerone.Router;

public final class ClientFormsPresenter_MembersInjector {
  public static void injectClientFormsInteractor(
      ClientFormsPresenter instance, ClientFormsInteractor clientFormsInteractor) {
      instance.clientFormsInteractor = clientFormsInteractor;
  }

  public static void injectRouter(
      ClientFormsPresenter instance, Router router) {
      instance.router = router;
  }

  public static void injectCreateFormInteractor(
          ClientFormsPresenter instance, CreateClientFormInteractor createFormInteractor) {
          instance.createFormInteractor = createFormInteractor;
  }

  public static void injectUserInteractor(
          ClientFormsPresenter instance, UserInteractor userInteractor) {
          instance.userInteractor = userInteractor;
  }
}
