/*
 * Sets three DetailClientFormPresenter fields through separate static methods that each do one
 * direct assignment. The presenter object must already exist; the methods keep no state of their
 * own and may run in any order, each later call overwriting the field.
 */
package com.fenrera.microblading.presentation.forms.presenter;

import com.fenrera.microblading.domain.documents.ClientFormsInteractor;
import com.fenrera.microblading.domain.projects.AttachProjectInteractor;

import ru.terrakok.cicerone.Router;

public final class DetailClientFormPresenter_MembersInjector {
  public static void injectClientFormsInteractor(DetailClientFormPresenter instance,
                                                 ClientFormsInteractor clientFormsInteractor) {
    instance.clientFormsInteractor = clientFormsInteractor;
  }

  public static void injectAttachProjectInteractor(DetailClientFormPresenter instance,
                                                   AttachProjectInteractor attachProjectInteractor) {
    instance.attachProjectInteractor = attachProjectInteractor;
  }

  public static void injectRouter(DetailClientFormPresenter instance, Router router) {
    instance.router = router;
  }
}
