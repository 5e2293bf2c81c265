/*
 * Shows the library's forms as a vertical list. Moxy injects a LibraryPresenter, and its
 * onFormClick handler goes to the list adapter. The presenter sends lists back through showForms
 * and gets load requests through load. The recycler gets its layout manager and adapter in
 * onViewCreated.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.forms.presenter.LibraryPresenter
import com.fenrera.microblading.presentation.forms.view.LibraryView
import com.fenrera.microblading.ui.adapter.LibraryFormsAdapter
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment
import moxy.presenter.InjectPresenter

class LibraryFormsFragment : BaseRecyclerFragment(),
                             LibraryView {

    @InjectPresenter
    lateinit var presenter: LibraryPresenter

    /**
     * The adapter is built lazily so that presenter, a lateinit field Moxy sets, is bound before
     * onFormClick is read; reading it earlier throws UninitializedPropertyAccessException.
     */
    private val libraryFormsAdapter by lazy { LibraryFormsAdapter(presenter.onFormClick) }

    override fun onCreateView(inflater: LayoutInflater?,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.library_forms_fragment,
                                 container,
                                 false)
    }

    override fun onViewCreated(view: View?,
                               savedInstanceState: Bundle?) {
        // After the superclass step, library_forms_fragment must hold a RecyclerView with id
        // recycler, or the casts below throw.
        super.onViewCreated(view,
                            savedInstanceState)


        (this.view?.findViewById<View>(R.id.recycler) as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (this.view?.findViewById<View>(R.id.recycler) as RecyclerView).adapter = libraryFormsAdapter
    }

    /**
     * Called through LibraryView; the list goes unchanged to the adapter.
     */
    override fun showForms(forms: List<Form>) {
        libraryFormsAdapter.showForms(forms)
    }

    /**
     * A LibraryView callback that the fragment only forwards to the presenter.
     */
    override fun load() {
        presenter.load()
    }
}
