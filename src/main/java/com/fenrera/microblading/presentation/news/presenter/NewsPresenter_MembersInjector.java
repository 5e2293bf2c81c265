/*
 * Gives a NewsPresenter its NewsInteractor and Router by assigning each argument to the matching
 * field on the passed instance. Nothing is returned or checked.
 */
package com.fenrera.microblading.presentation.news.presenter;

import com.fenrera.microblading.domain.news.NewsInteractor;

import ru.terrakok.cicerone.Router;

public final class NewsPresenter_MembersInjector {
  public static void injectNewsInteractor(
      NewsPresenter instance, NewsInteractor newsInteractor) {
    instance.newsInteractor = newsInteractor;
  }

  public static void injectRouter(NewsPresenter instance, Router router) {
    instance.router = router;
  }
}
