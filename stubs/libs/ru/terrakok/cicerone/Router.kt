// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no
// registry serves: the calls presenters make to move between screens by key.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage

open class Router {
    internal val commandBuffer = CommandBuffer()

    protected fun executeCommands(vararg commands: Command) {
        commandBuffer.executeCommands(commands)
    }

    @JvmOverloads
    fun navigateTo(screenKey: String, data: Any? = null) {
        executeCommands(Forward(screenKey, data))
    }

    /** Clears the screens and opens this one as the only one. */
    @JvmOverloads
    fun newRootScreen(screenKey: String, data: Any? = null) {
        executeCommands(BackTo(null), Replace(screenKey, data))
    }

    fun backTo(screenKey: String?) {
        executeCommands(BackTo(screenKey))
    }

    fun exit() {
        executeCommands(Back())
    }

    fun showSystemMessage(message: String) {
        executeCommands(SystemMessage(message))
    }
}
