/*
 * Turns Cicerone navigation commands into child fragment changes inside R.id.fragment_container.
 * Exit defers to the activity's back handling, and messages show as short toasts. Only one screen
 * key builds a real screen; any other key gets an empty Fragment.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.app.Fragment
import android.app.FragmentManager
import android.widget.Toast
import com.fenrera.microblading.R
import org.jetbrains.anko.bundleOf
import ru.terrakok.cicerone.android.FragmentNavigator

class ChildFragmentNavigator(private val fragment: DocumentCreationFragment, fm: FragmentManager) : FragmentNavigator(fm, R.id.fragment_container) {
    override fun exit() {
        fragment.activity.onBackPressed()
    }

    override fun showSystemMessage(message: String?) {
        message?.let {
            Toast.makeText(fragment.activity, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when(screenKey) {
            "form:viewPdf:create" -> CreatePdfFragment().apply {
                // Precondition: data must be the form id as an Int, or this cast throws.
                arguments = bundleOf("form:id" to (data as Int))
            }
            else -> Fragment()
        }
    }

}
