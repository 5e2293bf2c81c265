/*
 * Supplies an EntriesApi by fetching a Retrofit from its provider and passing it to the module's
 * providesEntriesApi, which does the actual building. get() and the static helper share the same
 * path, so both reject a null result from the module.
 */
package com.fenrera.microblading.api.entries;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EntriesApiModule_ProvidesEntriesApiFactory implements Provider<EntriesApi> {
  private final EntriesApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public EntriesApiModule_ProvidesEntriesApiFactory(EntriesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EntriesApi get() {
    return providesEntriesApi(module, retrofitProvider.get());
  }

  public static EntriesApiModule_ProvidesEntriesApiFactory create(EntriesApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EntriesApiModule_ProvidesEntriesApiFactory(module, retrofitProvider);
  }

  /**
   * Takes the module explicitly, so it can be called without constructing a factory; Preconditions
   * throws if the module returns null.
   */
  public static EntriesApi providesEntriesApi(EntriesApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesEntriesApi(retrofit));
  }
}
