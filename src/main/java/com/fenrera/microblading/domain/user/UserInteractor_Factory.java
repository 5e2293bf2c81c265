/*
 * Builds UserInteractor objects from a user repository provider and a UserApi provider. get()
 * resolves both, repository first, and passes them to newInstance, which calls the two-argument
 * constructor.
 */
package com.fenrera.microblading.domain.user;

import com.fenrera.microblading.api.user.UserApi;
import com.fenrera.microblading.domain.user.repository.UserRepository;

import javax.inject.Provider;

public final class UserInteractor_Factory implements Provider {
  /**
   * The fully qualified type names the same UserRepository that is imported above.
   */
  private final Provider<com.fenrera.microblading.domain.user.repository.UserRepository> userRepositoryProvider;

  private final Provider<UserApi> userApiProvider;

  public UserInteractor_Factory(
      Provider<com.fenrera.microblading.domain.user.repository.UserRepository> userRepositoryProvider,
      Provider<UserApi> userApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserInteractor get() {
    return newInstance(userRepositoryProvider.get(), userApiProvider.get());
  }

  /**
   * Stores the providers without calling them, so a failing provider only shows up on the first
   * get().
   */
  public static UserInteractor_Factory create(
          javax.inject.Provider<UserRepository> userRepositoryProvider,
          javax.inject.Provider<UserApi> userApiProvider) {
    return new UserInteractor_Factory(userRepositoryProvider, userApiProvider);
  }

  public static UserInteractor newInstance(UserRepository userRepository, UserApi userApi) {
    return new UserInteractor(userRepository, userApi);
  }
}
