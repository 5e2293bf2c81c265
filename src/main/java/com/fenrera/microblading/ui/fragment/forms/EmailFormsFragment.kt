/*
 * Lists the selected forms and lets the user send them by email, with MailFormsPresenter handling
 * the loading and the submission. The list is built once from presenter.getSelectedForms() when
 * the view is created. The send action passes the two input fields themselves to the presenter,
 * which answers through showError with one of those fields, or through showSending to show or hide
 * an indefinite snackbar. The email_forms_fragment layout must contain formsRV, emailET and
 * mailTextET.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.presentation.forms.presenter.MailFormsPresenter
import com.fenrera.microblading.presentation.forms.view.EmailView
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment

import moxy.presenter.InjectPresenter

class EmailFormsFragment: BaseRecyclerFragment(), EmailView {

    /**
     * Passes the base class's load hook on to the presenter.
     */
    override fun load() {
        presenter.load()
    }

    /**
     * Stays null until onViewCreated, and remains null if contentView is null, in which case
     * showSending does nothing.
     */
    private var loadingSnackbar: Snackbar? = null

    @InjectPresenter
    lateinit var presenter: MailFormsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.email_forms_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            R.id.action_send_mail -> {
                // The !! makes a missing view or a missing field ID throw NullPointerException
                // instead of submitting.
                presenter.submitEmailForm(
                        view?.findViewById<EditText>(R.id.emailET)!!,
                        view?.findViewById<EditText>(R.id.mailTextET)!!)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.email_forms_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.formsRV).layoutManager = LinearLayoutManager(activity)
        // The adapter keeps the list as it is at this moment, and nothing here notifies it of
        // later changes.
        view.findViewById<RecyclerView>(R.id.formsRV).adapter = FormAdapter(presenter.getSelectedForms())
        // LENGTH_INDEFINITE keeps the snackbar on screen until showSending(false) dismisses it.
        loadingSnackbar = contentView?.let { Snackbar.make(it, "Sending", Snackbar.LENGTH_INDEFINITE) }
    }

    /**
     * Shows each form's title in the platform's one-line list item.
     */
    class FormAdapter(private val list: List<Form>): RecyclerView.Adapter<FormAdapter.ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            list[position].apply {
                holder.titleView.text = title
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))
        }

        override fun getItemCount(): Int {
            return list.count()
        }

        class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(android.R.id.text1)
        }
    }

    override fun showError(emailEditText: EditText, error: Int) {
        // error is a string resource id, which is resolved to text through the activity.
        emailEditText.error = activity.getString(error)
    }

    override fun showSending(sending: Boolean) {
        if (sending) loadingSnackbar?.show() else loadingSnackbar?.dismiss()
    }
}
