/*
 * Supplies a Retrofit.Builder that the module assembles from a converter factory and an
 * OkHttpClient, the types produced by DataModule_ProvideConverterFactoryFactory and
 * DataModule_ProvideOkHttpClientFactory. A call to get() therefore resolves the converter first
 * and the client second, and only then runs the module. The builder it returns is the input of
 * DataModule_ProvideRetrofitFactory, and the static helper throws if the module gives back null.
 */
package com.fenrera.microblading.data;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class DataModule_ProvideRetrofitBuilderFactory implements Provider<Retrofit.Builder> {
  private final DataModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public DataModule_ProvideRetrofitBuilderFactory(DataModule module,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, converterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static DataModule_ProvideRetrofitBuilderFactory create(DataModule module,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new DataModule_ProvideRetrofitBuilderFactory(module, converterFactoryProvider, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(DataModule instance, Converter.Factory converterFactory,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(converterFactory, okHttpClient));
  }
}
