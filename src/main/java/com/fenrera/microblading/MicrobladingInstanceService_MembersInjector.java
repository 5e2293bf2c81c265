package com.fenrera.microblading;

import com.fenrera.microblading.domain.user.UserInteractor;

/**
 * Sets the injected field directly, so userInteractor must stay non-private and in this package;
 * it is declared as a repository but holds a UserInteractor.
 */
public final class MicrobladingInstanceService_MembersInjector {
  public static void injectUserInteractor(MicrobladingInstanceService instance,
      UserInteractor userInteractor) {
    // No null check is made here, so a null argument is stored as is.
    instance.userInteractor = userInteractor;
  }
}
