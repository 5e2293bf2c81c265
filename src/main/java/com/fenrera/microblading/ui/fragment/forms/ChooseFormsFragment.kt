/*
 * Lists forms as checkable rows, offers a Done menu action, then asks whether to fill the forms by
 * email or on the device. The fragment only forwards events. Row checks go to the presenter's
 * onFormChecked callback, Done goes to onDoneClicked, and the dialog choice goes to one of two
 * presenter methods. The presenter answers through showForms and showSubmitFormType. Loading,
 * error and retry handling come from BaseRecyclerFragment, where load() delegates to the
 * presenter.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.forms.model.UIForm
import com.fenrera.microblading.presentation.forms.presenter.ChooseFormsPresenter
import com.fenrera.microblading.presentation.forms.view.ChooseFormsView
import com.fenrera.microblading.ui.adapter.ChooseFormsAdapter
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment

import moxy.presenter.InjectPresenter

class ChooseFormsFragment : BaseRecyclerFragment(), ChooseFormsView {

	/**
	 * Lazy, so presenter is injected before the adapter reads its callback; first use is in
	 * onViewCreated.
	 */
	private val chooseFormsAdapter by lazy { ChooseFormsAdapter(presenter.onFormChecked) }

	@InjectPresenter
	lateinit var presenter: ChooseFormsPresenter

	override fun load() {
		presenter.load()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu is not called and the Done item never appears.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater?.inflate(R.menu.choose_forms, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem?): Boolean {
		// A null item gives a null id, which fails the check and falls through to super.
		if (item?.itemId == R.id.action_done) {
			presenter.onDoneClicked()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onCreateView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): View? = inflater?.inflate(R.layout.choose_forms_fragment, parent, false)

	/**
	 * The recycler gets its layout manager and adapter as soon as the view exists, before the
	 * presenter pushes any forms.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(this.view?.findViewById<View>(R.id.recycler) as RecyclerView).layoutManager = LinearLayoutManager(activity)
		(this.view?.findViewById<View>(R.id.recycler) as RecyclerView).adapter = chooseFormsAdapter
	}

	override fun showForms(forms: List<UIForm>) {
		chooseFormsAdapter.showForms(forms)
	}

	override fun showSubmitFormType() {
		// The dialog needs the recycler's context, so nothing is shown while the view is absent.
		contentView?.context?.let {
			AlertDialog.Builder(it)
				.setTitle("Forms filling options")
				.setNegativeButton(resources.getString(R.string.email)) { dialog, which ->
					dialog.dismiss()
					// The negative button means email and the positive button means device.
					presenter.onEmailFormFillSelected()
				}
				.setPositiveButton(resources.getString(R.string.device)) { dialog, which ->
					dialog.dismiss()
					presenter.onDeviceFormFillSelected()
				}
				.show()
		}
	}
}
