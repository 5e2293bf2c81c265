package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.user.UserInteractor;

/**
 * Assigns field dependencies directly, so the target fields must stay non-private and in this
 * package.
 */
public final class CreateClientFormInteractor_MembersInjector {
  public static void injectClientFormsService(
      CreateClientFormInteractor instance, ClientFormsInteractor clientFormsService) {
    // Overwrites any earlier value with no check for null.
    instance.clientFormsService = clientFormsService;
  }

  public static void injectUserInteractor(
      CreateClientFormInteractor instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
