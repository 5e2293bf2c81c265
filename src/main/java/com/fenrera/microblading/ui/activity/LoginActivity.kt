/*
 * Hosts the login flow's fragments and turns Cicerone navigation commands into fragment
 * transactions. The anonymous FragmentNavigator maps screen keys to fragments, finishes the
 * activity on exit, shows messages in a snackbar and sets fixed in/out animators on each
 * transaction. The navigator is attached in onResumeFragments and removed in onPause, so commands
 * run only while the activity is resumed. An intent's data Uri goes to loginCommonPresenter on
 * first creation and in onNewIntent. showTitle keeps the back button in step with the fragment
 * back stack and animates the title change.
 */
package com.fenrera.microblading.ui.activity

import android.animation.LayoutTransition
import android.app.Fragment
import android.app.FragmentTransaction
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.snackbar.Snackbar
import com.transitionseverywhere.ChangeText
import com.transitionseverywhere.TransitionManager
import com.fenrera.microblading.R
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.presentation.common.TitledView
import com.fenrera.microblading.presentation.login.presenter.LoginCommonPresenter
import com.fenrera.microblading.ui.fragment.login.CompletePasswordResetFragment
import com.fenrera.microblading.ui.fragment.login.LoginFragment
import com.fenrera.microblading.ui.fragment.login.ResetPasswordFragment
import com.fenrera.microblading.ui.fragment.login.SignupFragment
import com.fenrera.microblading.utils.isTablet
import com.fenrera.microblading.ui.view.utils.onClick

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter

import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.android.FragmentNavigator
import ru.terrakok.cicerone.commands.Command

class LoginActivity : MvpAppCompatActivity(), TitledView {
    /**
     * Moxy fills this field through LoginActivity$$PresentersBinder, not through Injector.
     */
    @InjectPresenter
    lateinit var loginCommonPresenter: LoginCommonPresenter
    /**
     * Set by Injector.inject in onCreate, which runs before onResumeFragments and onPause use it.
     */
    lateinit var navigatorHolder: NavigatorHolder

    /**
     * Built on the framework fragmentManager, which is the same manager whose back stack the
     * button logic counts.
     */
    private val navigator: FragmentNavigator =
        object : FragmentNavigator(fragmentManager, R.id.navigationFragmentContainer) {
            override fun createFragment(screenKey: String?, data: Any?): Fragment {
                // Any key not listed here throws IllegalArgumentException, so every screen key the
                // router emits must have a branch.
                return when (screenKey) {
                    "login" -> LoginFragment()
                    "signup" -> SignupFragment()
                    "reset" -> ResetPasswordFragment()
                    "reset:complete" -> CompletePasswordResetFragment()
                    else -> throw IllegalArgumentException("Unknown screenKey")
                }
            }

            override fun exit() {
                finish()
            }

            override fun showSystemMessage(message: String?) {
                // A null message shows nothing, and the snackbar is anchored to parentContainer.
                message?.let {
                    val view = findViewById<ConstraintLayout>(R.id.parentContainer)
                    val snackBar = Snackbar.make(view, it, Snackbar.LENGTH_LONG)
                    snackBar.show()
                }
            }

            override fun setupFragmentTransactionAnimation(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction
            ) {
                super.setupFragmentTransactionAnimation(
                    command,
                    currentFragment,
                    nextFragment,
                    fragmentTransaction
                )

                // This is called after the superclass setup, so these four animators are the ones
                // the transaction ends up using for enter, exit, pop-enter and pop-exit.
                fragmentTransaction.setCustomAnimations(
                    R.animator.fragment_in,
                    R.animator.fragment_out,
                    R.animator.fragment_in,
                    R.animator.fragment_out
                )
            }
        }

    override fun showTitle(title: String) {
        // The transition starts only when the button's visibility disagrees with the back stack.
        // Example: one entry on the stack with the button hidden animates it to VISIBLE. With an
        // empty stack a tablet uses INVISIBLE, which keeps its space, and a phone uses GONE, which
        // collapses it.
        if ((findViewById<ImageButton>(R.id.navigationButton)).isVisible != fragmentManager.backStackEntryCount > 0) {
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.parentContainer))
            (findViewById<ImageButton>(R.id.navigationButton)).visibility =
                if (fragmentManager.backStackEntryCount > 0) View.VISIBLE else if (isTablet()) View.INVISIBLE else View.GONE
        }

        // After 150 ms, ChangeText fades the old title out and the new one in over 150 ms, applied
        // only to toolbarTitle.
        MainScope().launch {
            delay(150)

            TransitionManager.beginDelayedTransition(findViewById<Toolbar>(R.id.toolbar), ChangeText().also {
                it.setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN)
                it.setDuration(150)
                it.addTarget(findViewById<TextView>(R.id.toolbarTitle))
            })
            findViewById<TextView>(R.id.toolbarTitle).text = title
        }
    }

    override fun onPause() {
        // Removing the navigator before pausing stops fragment transactions from running while the
        // activity is not resumed. Cicerone holds later commands until a navigator is set again.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    /**
     * onResumeFragments runs after the fragments are restored, so queued commands apply to the
     * current fragment state.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)

    }

    private fun handleIntent(intent: Intent?) {
        // A missing intent or Uri reaches the presenter as null.
        loginCommonPresenter.onUri(intent?.data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because navigatorHolder is lateinit and is read later in the
        // lifecycle.
        Injector.inject(this)
        setContentView(R.layout.activity_login)
        findViewById<ImageButton>(R.id.navigationButton).setVisibility(
            if (fragmentManager.backStackEntryCount > 0) View.VISIBLE else if (isTablet()) View.INVISIBLE else View.GONE
        )
        val transition = LayoutTransition()
        // CHANGING animates size and position changes in parentContainer, such as when the
        // navigation button becomes visible or GONE.
        transition.enableTransitionType(LayoutTransition.CHANGING)
        (findViewById<ConstraintLayout>(R.id.parentContainer)).layoutTransition = transition

        findViewById<ImageButton>(R.id.navigationButton).onClick {
            // The guard keeps the button from triggering a back press when the back stack is
            // empty.
            if (fragmentManager.backStackEntryCount > 0) {
                onBackPressed()
            }
        }

        // The launch intent is handled only on first creation. After recreation the presenter has
        // already received it.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

    }

    override fun showToolbar(show: Boolean) {}
}
