/*
 * Supplies BillingInteractor objects built from a PurchaseService and a UserInteractor. The two
 * providers are kept unresolved until get() runs, and newInstance() lets code build the interactor
 * from objects it already holds.
 */
package com.fenrera.microblading.domain.billing;

import com.fenrera.microblading.domain.billing.service.PurchaseService;
import com.fenrera.microblading.domain.user.UserInteractor;

import javax.inject.Provider;

public final class BillingInteractor_Factory implements Provider<BillingInteractor> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public BillingInteractor_Factory(
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public BillingInteractor get() {
    // The purchase service is fetched before the user interactor, so if either provider fails at
    // this point no interactor is built.
    return newInstance(purchaseServiceProvider.get(), userInteractorProvider.get());
  }

  public static BillingInteractor_Factory create(
      Provider<PurchaseService> purchaseServiceProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new BillingInteractor_Factory(purchaseServiceProvider, userInteractorProvider);
  }

  public static BillingInteractor newInstance(
      PurchaseService purchaseService, UserInteractor userInteractor) {
    return new BillingInteractor(purchaseService, userInteractor);
  }
}
