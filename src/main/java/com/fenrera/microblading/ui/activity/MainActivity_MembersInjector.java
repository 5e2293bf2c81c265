/*
 * Writes a NavigatorHolder and a Router into fields of a MainActivity, one static method per
 * field. The two can be called in either order.
 */
package com.fenrera.microblading.ui.activity;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class MainActivity_MembersInjector {
  public static void injectNavigatorHolder(
      MainActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }
}
