/*
 * Assigns a Cicerone NavigatorHolder to a LoginActivity's navigatorHolder field. A null value is
 * stored unchecked.
 */
package com.fenrera.microblading.ui.activity;

import ru.terrakok.cicerone.NavigatorHolder;

public final class LoginActivity_MembersInjector {
  public static void injectNavigatorHolder(
      LoginActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
