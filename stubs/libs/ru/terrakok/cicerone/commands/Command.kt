// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no
// registry serves: the navigation commands a Router sends to the attached Navigator.
package ru.terrakok.cicerone.commands

interface Command

/** Opens the screen on top of the current one. */
class Forward(val screenKey: String, val transitionData: Any?) : Command

/** Replaces the current screen. */
class Replace(val screenKey: String, val transitionData: Any?) : Command

/** Closes the current screen. */
class Back : Command

/** Returns to the screen with this key, or to the root screen when the key is null. */
class BackTo(val screenKey: String?) : Command

/** Shows a message to the user. */
class SystemMessage(val message: String) : Command
