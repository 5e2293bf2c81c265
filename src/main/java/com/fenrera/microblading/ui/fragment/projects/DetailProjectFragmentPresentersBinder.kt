/*
 * Gives Moxy access to the fragment's one presenter field. It lists a single PresenterField for
 * detailProjectPresenter, which asks the fragment to build the presenter and its tag and then
 * stores the instance in that field, whether it was newly created or restored.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.presentation.projects.presenter.DetailProjectPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailProjectFragment$$PresentersBinder` : PresenterBinder<DetailProjectFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DetailProjectFragment>> = mutableListOf(
        DetailProjectPresenterBinder()
    )

    inner class DetailProjectPresenterBinder : PresenterField<DetailProjectFragment>(
        "detailProjectPresenter", null, DetailProjectPresenter::class.java
    ) {
        override fun bind(target: DetailProjectFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is registered with the DetailProjectPresenter
            // class.
            target.detailProjectPresenter = presenter as DetailProjectPresenter
        }

        override fun providePresenter(target: DetailProjectFragment): MvpPresenter<*> {
            return target.provideDetailProjectPresenter()
        }

        override fun getTag(target: DetailProjectFragment): String {
            return target.provideDetailProjectPresenterTag()
        }
    }

}
