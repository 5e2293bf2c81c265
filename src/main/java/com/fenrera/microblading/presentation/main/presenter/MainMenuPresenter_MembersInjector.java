/*
 * Fills a MainMenuPresenter's toolbar interactor field from a stored provider, after the presenter
 * already exists; callers get an injector through create, then call injectMembers on each
 * instance.
 */
package com.fenrera.microblading.presentation.main.presenter;

import com.fenrera.microblading.domain.common.ToolbarInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuPresenter_MembersInjector
    implements MembersInjector<MainMenuPresenter> {
  private final Provider<ToolbarInteractor> toolbarInteractorProvider;

  public MainMenuPresenter_MembersInjector(Provider<ToolbarInteractor> toolbarInteractorProvider) {
    this.toolbarInteractorProvider = toolbarInteractorProvider;
  }

  public static MembersInjector<MainMenuPresenter> create(
      Provider<ToolbarInteractor> toolbarInteractorProvider) {
    return new MainMenuPresenter_MembersInjector(toolbarInteractorProvider);
  }

  @Override
  public void injectMembers(MainMenuPresenter instance) {
    // A null instance is rejected here with an explicit message rather than failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether presenters share one interactor depends on
    // that provider.
    instance.toolbarInteractor = toolbarInteractorProvider.get();
  }
}
