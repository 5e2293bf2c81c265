/*
 * Tells Moxy which SchedulingFragment field receives a presenter. It supplies a new
 * SchedulingPresenter for it and assigns the presenter to schedulingPresenter.
 */
package com.fenrera.microblading.ui.fragment.scheduling

import com.fenrera.microblading.presentation.scheduling.presenter.SchedulingPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SchedulingFragment$$PresentersBinder` : PresenterBinder<SchedulingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SchedulingFragment>> {
        return mutableListOf(SchedulingPresenterBinder())
    }

    /**
     * The null tag passed here means no custom tag is supplied for this presenter.
     */
    inner class SchedulingPresenterBinder : PresenterField<SchedulingFragment>("schedulingPresenter", null, SchedulingPresenter::class.java) {
        override fun bind(target: SchedulingFragment, presenter: MvpPresenter<*>) {
            target.schedulingPresenter = presenter as SchedulingPresenter
        }

        override fun providePresenter(target: SchedulingFragment): MvpPresenter<*> {
            return SchedulingPresenter()
        }

    }

}
