/*
 * Supplies a NewsApi on demand: each get() takes a Retrofit from its provider and lets the
 * module's providesNewsApi build the API from it.
 */
package com.fenrera.microblading.api.news;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsApiModule_ProvidesNewsApiFactory implements Provider<NewsApi> {
  private final NewsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsApiModule_ProvidesNewsApiFactory(NewsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsApi get() {
    return providesNewsApi(module, retrofitProvider.get());
  }

  public static NewsApiModule_ProvidesNewsApiFactory create(NewsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsApiModule_ProvidesNewsApiFactory(module, retrofitProvider);
  }

  /**
   * Also callable directly with a ready Retrofit; a null from the module is turned into an
   * exception rather than passed on to the caller.
   */
  public static NewsApi providesNewsApi(NewsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesNewsApi(retrofit));
  }
}
