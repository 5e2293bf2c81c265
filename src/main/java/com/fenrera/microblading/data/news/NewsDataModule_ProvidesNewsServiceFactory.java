/*
 * Supplies a NewsService to dependency injection by passing a NewsApi, taken from another
 * provider, to NewsDataModule's providesNewsService. Nothing is cached here: every get() asks the
 * API provider again and builds a new service unless a caller wraps this provider in a caching
 * one.
 */
package com.fenrera.microblading.data.news;

import com.fenrera.microblading.api.news.NewsApi;
import com.fenrera.microblading.domain.news.NewsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsDataModule_ProvidesNewsServiceFactory implements Provider<NewsService> {
  private final NewsDataModule module;

  private final Provider<NewsApi> newsApiProvider;

  public NewsDataModule_ProvidesNewsServiceFactory(
      NewsDataModule module, Provider<NewsApi> newsApiProvider) {
    this.module = module;
    this.newsApiProvider = newsApiProvider;
  }

  @Override
  public NewsService get() {
    return providesNewsService(module, newsApiProvider.get());
  }

  public static NewsDataModule_ProvidesNewsServiceFactory create(
      NewsDataModule module, Provider<NewsApi> newsApiProvider) {
    return new NewsDataModule_ProvidesNewsServiceFactory(module, newsApiProvider);
  }

  public static NewsService providesNewsService(NewsDataModule instance, NewsApi newsApi) {
    // A null from the module method becomes a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesNewsService(newsApi));
  }
}
