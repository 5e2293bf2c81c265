package com.fenrera.microblading.ui.fragment.forms

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenrera.microblading.R
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.presentation.forms.presenter.DocumentCreationPresenter
import com.fenrera.microblading.presentation.forms.view.DocumentCreationView
import com.fenrera.microblading.ui.view.utils.gone
import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import org.jetbrains.anko.indeterminateProgressDialog
import ru.terrakok.cicerone.NavigatorHolder
import javax.inject.Inject

class DocumentCreationFragment : MvpFragment(), DocumentCreationView {
    @Inject
    lateinit var navigatorHolder : NavigatorHolder

    /**
     * Built lazily because childFragmentManager is only usable once the fragment is attached.
     */
    private val navigator by lazy {
        ChildFragmentNavigator(this, childFragmentManager)
    }

    private var progressDialog: AlertDialog? = null

    @InjectPresenter
    lateinit var presenter: DocumentCreationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the document component is absent, injection is skipped and the activity is closed, so
        // navigatorHolder stays uninitialized past this point.
        Injector.documentComponent?.inject(this)
                ?: activity.finish()

        // The navigator is attached in onCreate but detached in onStop, so after a stop and
        // restart no navigator is attached until the fragment is created again.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onStop() {
        navigatorHolder.removeNavigator()
        super.onStop()
    }

    override fun start() {
        val progressTitle = getString(R.string.saving_project)
        val waitMessage = getString(R.string.please_wait)

        // The dialog cannot be cancelled by the user; only finish() dismisses it, so every start()
        // needs a matching finish().
        progressDialog = indeterminateProgressDialog(waitMessage, progressTitle) {
            setCancelable(false)
            show()
        }
    }

    override fun finish() {
        progressDialog?.dismiss()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() returns the view passed in here; when the appbar is absent, gone() is called
        // on null.
        val actionBar = getView()?.findViewById<View>(R.id.appbar)
        actionBar.gone()
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.activity_main, container, false)
    }
}
