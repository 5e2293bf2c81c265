/*
 * Fills three ChooseFormsPresenter fields, one static setter each, by assigning directly; the
 * setters are independent, can run in any order, and overwrite whatever the field held.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.CreateClientFormInteractor;
import com.fenrera.microblading.domain.documents.FormsInteractor;

import ru.terrakok.cicerone.Router;

public final class ChooseFormsPresenter_MembersInjector {
  public static void injectFormsInteractor(
      ChooseFormsPresenter instance, FormsInteractor formsInteractor) {
      instance.formsInteractor = formsInteractor;
  }

  /**
   * Takes a CreateClientFormInteractor; the target field keeps the shorter createFormInteractor
   * name.
   */
  public static void injectCreateFormInteractor(
          ChooseFormsPresenter instance, CreateClientFormInteractor createFormInteractor) {
      instance.createFormInteractor = createFormInteractor;
  }

  public static void injectRouter(
      ChooseFormsPresenter instance, Router router) {
      instance.router = router;
  }
}
