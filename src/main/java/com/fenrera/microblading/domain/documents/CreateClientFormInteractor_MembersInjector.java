package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.user.UserInteractor;

/**
 * Writes the fields of CreateClientFormInteractor that its constructor does not take. Each static
 * method assigns one field directly, which requires those fields to be visible within this
 * package. CreateClientFormInteractor_Factory.get() calls both methods right after construction.
 */
public final class CreateClientFormInteractor_MembersInjector {
  public static void injectClientFormsInteractor(
      CreateClientFormInteractor instance, ClientFormsInteractor clientFormsInteractor) {
    instance.clientFormsInteractor = clientFormsInteractor;
  }

  public static void injectUserInteractor(
      CreateClientFormInteractor instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
