/*
 * Supplies the Retrofit instance by fetching a builder from its provider and letting the module's
 * provideRetrofit turn it into a Retrofit. Each API factory here takes a Provider<Retrofit>, so
 * this is the step they all rely on, and a null from the module is raised as an exception.
 */
package com.fenrera.microblading.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final DataModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public DataModule_ProvideRetrofitFactory(DataModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, retrofitBuilderProvider.get());
  }

  public static DataModule_ProvideRetrofitFactory create(DataModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new DataModule_ProvideRetrofitFactory(module, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(DataModule instance, Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(retrofitBuilder));
  }
}
