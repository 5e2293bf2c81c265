/*
 * Builds NewsInteractor objects: get() pulls a NewsService from the held provider and passes it to
 * newInstance, while create and newInstance offer the same two steps as static calls without an
 * instance.
 */
package com.fenrera.microblading.domain.news;

import javax.inject.Provider;

public final class NewsInteractor_Factory implements Provider {
  private final Provider<NewsService> newsServiceProvider;

  public NewsInteractor_Factory(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public NewsInteractor get() {
    return newInstance(newsServiceProvider.get());
  }

  public static NewsInteractor_Factory create(
          javax.inject.Provider<NewsService> newsServiceProvider) {
    return new NewsInteractor_Factory(newsServiceProvider);
  }

  public static NewsInteractor newInstance(NewsService newsService) {
    return new NewsInteractor(newsService);
  }
}
