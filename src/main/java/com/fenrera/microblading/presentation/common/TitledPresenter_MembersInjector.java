/*
 * Writes a ToolbarInteractor straight into a TitledPresenter's field, for any view type F; the
 * field must be package-visible.
 */
package com.fenrera.microblading.presentation.common;

import com.fenrera.microblading.domain.common.ToolbarInteractor;

import moxy.MvpView;

public final class TitledPresenter_MembersInjector<F extends MvpView> {
  public static <F extends MvpView> void injectToolbarInteractor(
      TitledPresenter<F> instance, ToolbarInteractor toolbarInteractor) {
      instance.toolbarInteractor = toolbarInteractor;
  }
}
