package com.fenrera.microblading.ui.fragment.forms;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Stores the document graph's navigator holder on the fragment.
 */
public final class DocumentCreationFragment_MembersInjector {
  public static void injectNavigatorHolder(
      DocumentCreationFragment instance, NavigatorHolder navigatorHolder) {
    // The field is set directly, so it must not be private.
    instance.navigatorHolder = navigatorHolder;
  }
}
