/*
 * Supplies an OkHttpClient that the module builds from an AuthRepository and the Application, each
 * pulled from its own provider on every get(). Its OkHttpClient type is what
 * DataModule_ProvideRetrofitBuilderFactory consumes, so this step sits between the auth layer and
 * the Retrofit that every API factory here depends on. A null result from the module is turned
 * into an exception by the static helper.
 */
package com.fenrera.microblading.data;

import android.app.Application;

import com.fenrera.microblading.domain.auth.repository.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final DataModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Application> appProvider;

  public DataModule_ProvideOkHttpClientFactory(DataModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Application> appProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved before the module call, left to right: the auth repository
    // first, then the application.
    return provideOkHttpClient(module, authRepositoryProvider.get(), appProvider.get());
  }

  public static DataModule_ProvideOkHttpClientFactory create(DataModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Application> appProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, authRepositoryProvider, appProvider);
  }

  public static OkHttpClient provideOkHttpClient(DataModule instance,
      AuthRepository authRepository, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authRepository, app));
  }
}
