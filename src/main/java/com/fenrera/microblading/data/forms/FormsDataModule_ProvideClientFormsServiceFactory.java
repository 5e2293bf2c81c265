/*
 * Supplies a FormsService built from DocumentsApi: get() resolves the api provider and hands the
 * result to FormsDataModule.provideClientFormsService, whose return value is checked for null
 * before it leaves. Nothing is cached, so each get() repeats the lookup and the module call.
 */
package com.fenrera.microblading.data.forms;

import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.domain.documents.service.FormsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormsDataModule_ProvideClientFormsServiceFactory implements Provider<FormsService> {
  private final FormsDataModule module;

  private final Provider<DocumentsApi> apiProvider;

  public FormsDataModule_ProvideClientFormsServiceFactory(FormsDataModule module,
      Provider<DocumentsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public FormsService get() {
    return provideClientFormsService(module, apiProvider.get());
  }

  public static FormsDataModule_ProvideClientFormsServiceFactory create(FormsDataModule module,
      Provider<DocumentsApi> apiProvider) {
    return new FormsDataModule_ProvideClientFormsServiceFactory(module, apiProvider);
  }

  public static FormsService provideClientFormsService(FormsDataModule instance,
      DocumentsApi api) {
    // Throws NullPointerException when the module returns null instead of passing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideClientFormsService(api));
  }
}
