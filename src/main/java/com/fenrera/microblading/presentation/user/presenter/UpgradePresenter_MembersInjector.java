/*
 * Gives an UpgradePresenter its BillingInteractor and Router. Each static method writes one field
 * directly, so the two may be called in either order.
 */
package com.fenrera.microblading.presentation.user.presenter;

import com.fenrera.microblading.domain.billing.BillingInteractor;

import ru.terrakok.cicerone.Router;

public final class UpgradePresenter_MembersInjector {
  public static void injectBillingInteractor(
      UpgradePresenter instance, BillingInteractor billingInteractor) {
    instance.billingInteractor = billingInteractor;
  }

  public static void injectRouter(UpgradePresenter instance, Router router) {
    instance.router = router;
  }
}
