/*
 * Builds an AuthInteractor each time get() is called by pulling one AuthService and one
 * AuthRepository from the providers stored at construction. create() only wraps the two providers,
 * so no dependency is resolved until get() runs. newInstance() is the plain constructor call, for
 * callers that already hold both objects.
 */
package com.fenrera.microblading.domain.auth;

import com.fenrera.microblading.domain.auth.repository.AuthRepository;
import com.fenrera.microblading.domain.auth.service.AuthService;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Provider<AuthInteractor> {
  private final Provider<AuthService> serviceProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public AuthInteractor_Factory(
      Provider<AuthService> serviceProvider, Provider<AuthRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    // The service goes first and the repository second, which is the order the AuthInteractor
    // constructor takes them in.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static AuthInteractor_Factory create(
      Provider<AuthService> serviceProvider, Provider<AuthRepository> repositoryProvider) {
    return new AuthInteractor_Factory(serviceProvider, repositoryProvider);
  }

  public static AuthInteractor newInstance(AuthService service, AuthRepository repository) {
    return new AuthInteractor(service, repository);
  }
}
