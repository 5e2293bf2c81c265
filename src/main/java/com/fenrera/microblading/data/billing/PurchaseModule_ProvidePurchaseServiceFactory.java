/*
 * Supplies a PurchaseService built from the Application: get() resolves the Application provider
 * and forwards it to PurchaseModule.providePurchaseService, with a null check on the result.
 * Nothing is stored, so each get() repeats the call.
 */
package com.fenrera.microblading.data.billing;

import android.app.Application;

import com.fenrera.microblading.domain.billing.service.PurchaseService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseModule_ProvidePurchaseServiceFactory implements Provider<PurchaseService> {
  private final PurchaseModule module;

  private final Provider<Application> applicationProvider;

  public PurchaseModule_ProvidePurchaseServiceFactory(PurchaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchaseService get() {
    // The Application is resolved per call, so the provider decides whether the same instance
    // comes back.
    return providePurchaseService(module, applicationProvider.get());
  }

  public static PurchaseModule_ProvidePurchaseServiceFactory create(PurchaseModule module,
      Provider<Application> applicationProvider) {
    return new PurchaseModule_ProvidePurchaseServiceFactory(module, applicationProvider);
  }

  public static PurchaseService providePurchaseService(PurchaseModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseService(application));
  }
}
