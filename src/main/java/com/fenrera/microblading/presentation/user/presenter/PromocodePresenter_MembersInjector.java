/*
 * Stores the given UserInteractor in a PromocodePresenter's userInteractor field. A null instance
 * throws NullPointerException.
 */
package com.fenrera.microblading.presentation.user.presenter;

import com.fenrera.microblading.domain.user.UserInteractor;

public final class PromocodePresenter_MembersInjector {
  public static void injectUserInteractor(
      PromocodePresenter instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
