package com.fenrera.microblading;

import com.fenrera.microblading.domain.user.UserInteractor;

/**
 * Sets the injected field directly, so userRepository must stay non-private and in this package;
 * it is declared as a repository but holds a UserInteractor.
 */
public final class MicrobladingInstanceService_MembersInjector {
  public static void injectUserRepository(MicrobladingInstanceService instance,
      UserInteractor userRepository) {
    // No null check is made here, so a null argument is stored as is.
    instance.userRepository = userRepository;
  }
}
