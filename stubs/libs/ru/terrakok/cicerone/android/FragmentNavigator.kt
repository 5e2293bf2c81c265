// Stand-in for the Cicerone navigation library (ru.terrakok.cicerone, 3.x API), which no
// registry serves: a Navigator that shows each screen as a platform Fragment in one container,
// with the fragment back stack named by screen keys.
package ru.terrakok.cicerone.android

import android.app.Fragment
import android.app.FragmentManager
import android.app.FragmentTransaction
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.commands.Back
import ru.terrakok.cicerone.commands.BackTo
import ru.terrakok.cicerone.commands.Command
import ru.terrakok.cicerone.commands.Forward
import ru.terrakok.cicerone.commands.Replace
import ru.terrakok.cicerone.commands.SystemMessage

abstract class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val containerId: Int
) : Navigator {

    /** The keys of the screens in the back stack, oldest first. */
    private val stack = ArrayList<String?>()

    abstract fun createFragment(screenKey: String?, data: Any?): Fragment?

    abstract fun showSystemMessage(message: String?)

    /** Called when Back is given on the root screen. */
    abstract fun exit()

    open fun setupFragmentTransactionAnimation(
        command: Command?,
        currentFragment: Fragment?,
        nextFragment: Fragment?,
        fragmentTransaction: FragmentTransaction
    ) {
    }

    override fun applyCommands(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        stack.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            stack.add(fragmentManager.getBackStackEntryAt(i).name)
        }
        commands.forEach { apply(it) }
    }

    private fun apply(command: Command) {
        when (command) {
            is Forward -> show(command, command.screenKey, command.transitionData, true)
            is Replace -> {
                val inStack = stack.isNotEmpty()
                if (inStack) {
                    fragmentManager.popBackStack()
                    stack.removeAt(stack.size - 1)
                }
                show(command, command.screenKey, command.transitionData, inStack)
            }
            is Back -> if (stack.isNotEmpty()) {
                fragmentManager.popBackStack()
                stack.removeAt(stack.size - 1)
            } else {
                exit()
            }
            is BackTo -> {
                val index = if (command.screenKey == null) -1 else stack.lastIndexOf(command.screenKey)
                if (index < 0) {
                    if (stack.isNotEmpty()) {
                        fragmentManager.popBackStack(stack[0], FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                    stack.clear()
                } else {
                    fragmentManager.popBackStack(command.screenKey, 0)
                    while (stack.size > index + 1) stack.removeAt(stack.size - 1)
                }
            }
            is SystemMessage -> showSystemMessage(command.message)
        }
    }

    private fun show(command: Command, screenKey: String, data: Any?, addToBackStack: Boolean) {
        // A key with no fragment throws here with no hook to override; Cicerone's navigator routes
        // it through an overridable unknownScreen instead.
        val fragment = createFragment(screenKey, data)
            ?: throw IllegalArgumentException("No screen for key $screenKey")
        val transaction = fragmentManager.beginTransaction()
        setupFragmentTransactionAnimation(command, fragmentManager.findFragmentById(containerId), fragment, transaction)
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(screenKey)
            stack.add(screenKey)
        }
        transaction.commit()
    }
}
