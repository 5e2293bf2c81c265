/*
 * Fills five DocumentFormPresenter fields, among them an OkHttpClient, with one static assignment
 * method each. The methods hold no state and are independent, so their order does not matter; each
 * overwrites its field and does no null check.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.AttachClientPhotoInteractor;
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor;
import com.fenrera.microblading.domain.documents.FormsInteractor;
import com.fenrera.microblading.domain.user.UserInteractor;

import okhttp3.OkHttpClient;

public final class DocumentFormPresenter_MembersInjector {
  public static void injectFormsInteractor(
      DocumentFormPresenter instance, FormsInteractor formsInteractor) {
      instance.formsInteractor = formsInteractor;
  }

  public static void injectCreateClientFormInteractor(
          DocumentFormPresenter instance, CreateClientFormInteractor createClientFormInteractor) {
      instance.createClientFormInteractor = createClientFormInteractor;
  }

  public static void injectAttachClientPhotoInteractor(
          DocumentFormPresenter instance, AttachClientPhotoInteractor attachClientPhotoInteractor) {
      instance.attachClientPhotoInteractor = attachClientPhotoInteractor;
  }
  public static void injectUserInteractor(
          DocumentFormPresenter instance, UserInteractor userInteractor) {
          instance.userInteractor = userInteractor;
  }
  /**
   * Unlike the other setters this hands over an OkHttp client rather than an interactor; the
   * caller decides which client instance, and so which connection settings, the presenter uses.
   */
  public static void injectHttpClient(
          DocumentFormPresenter instance, OkHttpClient httpClient) {
          instance.httpClient = httpClient;
  }
}
