/*
 * Fills six fields of a UserPresenter: the user, auth, forms and library interactors, a Router,
 * and an OkHttpClient. Each static method writes exactly one field of the passed instance with no
 * checks. They share no state and can run in any order.
 */
package com.fenrera.microblading.presentation.user.presenter;

import com.fenrera.microblading.domain.auth.AuthInteractor;
import com.fenrera.microblading.domain.documents.FormsInteractor;
import com.fenrera.microblading.domain.documents.LibraryInteractor;
import com.fenrera.microblading.domain.user.UserInteractor;

import okhttp3.OkHttpClient;

import ru.terrakok.cicerone.Router;

public final class UserPresenter_MembersInjector {
  public static void injectUserInteractor(
      UserPresenter instance, UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }

  public static void injectAuthInteractor(
      UserPresenter instance, AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  public static void injectFormInteractor(
      UserPresenter instance, FormsInteractor formInteractor) {
    instance.formInteractor = formInteractor;
  }

  public static void injectLibraryInteractor(
      UserPresenter instance, LibraryInteractor libraryInteractor) {
    instance.libraryInteractor = libraryInteractor;
  }

  public static void injectRouter(UserPresenter instance, Router router) {
    instance.router = router;
  }

  /**
   * Stores the OkHttpClient reference on the presenter, so it holds an HTTP client alongside its
   * interactors.
   */
  public static void injectHttpClient(
      UserPresenter instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
