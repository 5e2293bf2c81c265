/*
 * Tells Moxy how to fill ChooseFormsFragment's presenter field. It declares one field named
 * "presenter", creates a new ChooseFormsPresenter when Moxy asks for one, and assigns the result
 * into the fragment.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.ChooseFormsPresenter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ChooseFormsFragment$$PresentersBinder` : moxy.PresenterBinder<ChooseFormsFragment>() {

	inner class PresenterBinder : PresenterField<ChooseFormsFragment>(
		"presenter",
		null, ChooseFormsPresenter::class.java
	) {
		override fun bind(target: ChooseFormsFragment, presenter: MvpPresenter<*>) {
			// This cast holds because providePresenter creates only ChooseFormsPresenter.
			target.presenter = presenter as ChooseFormsPresenter
		}

		override fun providePresenter(delegateTag: ChooseFormsFragment): MvpPresenter<*> = ChooseFormsPresenter()
	}

	/**
	 * A new list is built on each call, and it holds exactly one field binder.
	 */
	override fun getPresenterFields(): MutableList<PresenterField<in ChooseFormsFragment>> {
		val list = mutableListOf<PresenterField<in ChooseFormsFragment>>()
		list.add(PresenterBinder())
		return list
	}
}
