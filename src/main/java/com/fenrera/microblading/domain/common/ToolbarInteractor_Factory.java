/*
 * Provides ToolbarInteractor objects, which need no dependencies, so the factory holds no state
 * and create() always returns one shared factory.
 */
package com.fenrera.microblading.domain.common;

import javax.inject.Provider;

public final class ToolbarInteractor_Factory implements Provider<ToolbarInteractor> {
  @Override
  public ToolbarInteractor get() {
    return newInstance();
  }

  public static ToolbarInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolbarInteractor newInstance() {
    return new ToolbarInteractor();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, and thread-safely, the first time create()
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final ToolbarInteractor_Factory INSTANCE = new ToolbarInteractor_Factory();
  }
}
