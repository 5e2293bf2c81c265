// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no
// registry serves: passes commands to the attached Navigator, and keeps those given while none
// is attached until one is.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

class CommandBuffer : NavigatorHolder {
    private var navigator: Navigator? = null
    private val pending = ArrayList<Array<out Command>>()

    override fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
        while (pending.isNotEmpty() && this.navigator != null) {
            navigator.applyCommands(pending.removeAt(0))
        }
    }

    override fun removeNavigator() {
        navigator = null
    }

    fun executeCommands(commands: Array<out Command>) {
        navigator?.applyCommands(commands) ?: pending.add(commands)
    }
}
