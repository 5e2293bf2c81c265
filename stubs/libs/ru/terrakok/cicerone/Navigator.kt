// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no
// registry serves: carries out navigation commands on the screen.
package ru.terrakok.cicerone

import ru.terrakok.cicerone.commands.Command

interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}
