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
        // navigatorHolder stays uninitialized and no navigator is attached.
        Injector.documentComponent?.inject(this)
                ?: activity.finish()
    }

    // The navigator is attached while the fragment is started, so it is back after a stop and
    // restart.
    override fun onStart() {
        super.onStart()
        if (::navigatorHolder.isInitialized) navigatorHolder.setNavigator(navigator)
    }

    override fun onStop() {
        if (::navigatorHolder.isInitialized) navigatorHolder.removeNavigator()
        super.onStop()
    }

    override fun start() {
        val progressTitle = getString(R.string.saving_project)
        val waitMessage = getString(R.string.please_wait)

        // The dialog cannot be cancelled by the user; finish() dismisses it, as do a second start()
        // and the view's end.
        progressDialog?.dismiss()
        progressDialog = indeterminateProgressDialog(waitMessage, progressTitle) {
            setCancelable(false)
            show()
        }
    }

    override fun finish() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        super.onDestroyView()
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
