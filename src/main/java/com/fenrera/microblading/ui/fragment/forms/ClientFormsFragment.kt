/*
 * Shows the client's forms in a grid, with search filtering, delete confirmation and a progress
 * dialog while a delete runs. User actions go to ClientFormsPresenter, and the presenter answers
 * through the FormsView callbacks showForms, showDeleting and showNoAvailableFormsMessage. The
 * adapter is built lazily, so formsPresenter is read only when onViewCreated first uses the
 * adapter.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.presentation.forms.presenter.ClientFormsPresenter
import com.fenrera.microblading.presentation.forms.view.FormsView
import com.fenrera.microblading.ui.adapter.ClientFormsAdapter
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment
import com.fenrera.microblading.utils.getSpanCount
import com.fenrera.microblading.utils.hideKeyboard
import kotlinx.android.synthetic.main.fragment_forms.*
import moxy.presenter.InjectPresenter
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog

class ClientFormsFragment : BaseRecyclerFragment(), FormsView {

    /**
     * Holds the progress dialog currently on screen, so the next showDeleting call can dismiss it.
     */
    private var dialog: ProgressDialog? = null

    @InjectPresenter
    lateinit var formsPresenter: ClientFormsPresenter

    /**
     * The third callback does not delete right away. It asks for confirmation, and only the Delete
     * button passes the id to the presenter.
     */
    private val clientFormsAdapter by lazy {
        ClientFormsAdapter(
            formsPresenter.onCreateFormClicked,
            formsPresenter.onClientFormClick,
            { id ->
                activity.alert("Are you sure?", "Delete?") {
                    positiveButton("Delete") {
                        formsPresenter.onDeleteClientFormClick(id)
                    }
                    negativeButton("Cancel") { }
                }.show()
            })
    }

    override fun showDeleting(deleting: Boolean) {
        // Any earlier dialog is dismissed first, so repeated true calls never stack dialogs and a
        // false call only closes the current one.
        dialog?.dismiss()
        if (deleting) {
            dialog = activity.indeterminateProgressDialog(R.string.please_wait, R.string.deleting)
            dialog?.show()
        }
    }

    override fun showNoAvailableFormsMessage() {
        val title = getString(R.string.your_efforts_have_ended)
        val message = getString(R.string.buy_new_or_take_subs)
        // The alert has only a negative button, so the user can only close it.
        activity.alert(message, title).apply {
            negativeButton("Ok") {}
            show()
        }
    }

    override fun load() {
        formsPresenter.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set before load() and before the listeners are wired, so forms that
        // arrive from the presenter always have an adapter to go into.
        recycler.layoutManager =
            GridLayoutManager(activity, getSpanCount())
        recycler.adapter = clientFormsAdapter

        customizeFormsButton.clicks()
            .subscribe(formsPresenter.onCustomizeFormsClicked)
        load()
        // Done and Search apply the typed text. Any other action applies the text only when it is
        // blank. The keyboard is hidden in every case, and returning true consumes the event.
        search_bar.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_SEARCH -> {
                    formsPresenter.filter(v.text.toString())
                }
                else -> {
                    // a cleared query resets the filter
                    if (v.text.isNullOrBlank()) {
                        formsPresenter.filter(v.text.toString())
                    }

                }
            }
            hideKeyboard()
            true
        })
        // Tapping the right drawable resets the presenter's filter to the empty query.
        search_bar.rightDrawableClickCallback = {
            formsPresenter.filter("")
        }
    }

    override fun showForms(forms: List<ClientForm>) {
        // asReversed gives a reversed view of the list, so the last form in the list is shown
        // first.
        clientFormsAdapter.showForms(forms.asReversed())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forms, container, false)
    }
}
