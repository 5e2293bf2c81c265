/*
 * Supplies a Retrofit Converter.Factory by taking a Gson from its provider and handing it to the
 * module's provideConverterFactory. Each get() asks the Gson provider again, so whether one Gson
 * is shared depends on how that provider is scoped. The static helper throws if the module returns
 * null.
 */
package com.fenrera.microblading.data;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class DataModule_ProvideConverterFactoryFactory implements Provider<Converter.Factory> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  public DataModule_ProvideConverterFactoryFactory(DataModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  public static DataModule_ProvideConverterFactoryFactory create(DataModule module,
      Provider<Gson> gsonProvider) {
    return new DataModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideConverterFactory(DataModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }
}
