/*
 * Moxy presenter binder for ProjectsFragment. It lists a single presenter field, creates a new
 * ProjectsPresenter when asked for one, and assigns the presenter it is given to the fragment's
 * projectsPresenter property.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.presentation.projects.presenter.ProjectsPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProjectsFragment$$PresentersBinder` : PresenterBinder<ProjectsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProjectsFragment>> {
        val fields = ArrayList<PresenterField<in ProjectsFragment>>(1)
        fields.add(ProjectsPresenterBinder())
        return fields
    }

    /**
     * Field named after the fragment property, with a null tag, typed to ProjectsPresenter.
     */
    inner class ProjectsPresenterBinder : PresenterField<ProjectsFragment>(
            "projectsPresenter",
            null,
            ProjectsPresenter::class.java) {

        override fun bind(target: ProjectsFragment, presenter: MvpPresenter<*>) {
            // The cast expects a ProjectsPresenter, the type providePresenter returns.
            target.projectsPresenter = presenter as ProjectsPresenter
        }

        override fun providePresenter(delegated: ProjectsFragment): MvpPresenter<*> {
            return ProjectsPresenter()
        }
    }
}
