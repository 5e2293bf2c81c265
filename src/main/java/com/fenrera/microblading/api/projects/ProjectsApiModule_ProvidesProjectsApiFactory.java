/*
 * Supplies a ProjectsApi by pulling a Retrofit from its provider and passing it to the module's
 * providesProjectsApi. The module holds no state used here beyond being the receiver of that call,
 * and the factory adds only the null check on the result.
 */
package com.fenrera.microblading.api.projects;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProjectsApiModule_ProvidesProjectsApiFactory implements Provider<ProjectsApi> {
  private final ProjectsApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProjectsApiModule_ProvidesProjectsApiFactory(ProjectsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProjectsApi get() {
    return providesProjectsApi(module, retrofitProvider.get());
  }

  public static ProjectsApiModule_ProvidesProjectsApiFactory create(ProjectsApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProjectsApiModule_ProvidesProjectsApiFactory(module, retrofitProvider);
  }

  /**
   * Static so it can be used with a Retrofit already in hand; the same null check runs whether it
   * is reached through get() or called directly.
   */
  public static ProjectsApi providesProjectsApi(ProjectsApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesProjectsApi(retrofit));
  }
}
