/*
 * Moxy presenter binder for the project editor fragment; it declares one presenter field, creates
 * a new ProjectEditorPresenter for it and writes that instance into the fragment's
 * projectEditorPresenter property.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.presentation.projects.presenter.ProjectEditorPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProjectEditorFragment$$PresentersBinder` : PresenterBinder<ProjectEditorFragment>() {

    /**
     * @return список полей с презентером
     */
    override fun getPresenterFields(): List<PresenterField<in ProjectEditorFragment>> {
        // Capacity one matches the single field added below.
        val presenters = ArrayList<PresenterField<in ProjectEditorFragment>>(1)
        presenters.add(ProjectEditorPresenterBinder())
        return presenters
    }

    /**
     * The field is named after the fragment property it fills: providePresenter builds the
     * presenter and bind stores it on the fragment.
     */
    inner class ProjectEditorPresenterBinder : PresenterField<ProjectEditorFragment>("projectEditorPresenter", null, ProjectEditorPresenter::class.java) {
        override fun bind(target: ProjectEditorFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.projectEditorPresenter = presenter as ProjectEditorPresenter
        }

        override fun providePresenter(target: ProjectEditorFragment): MvpPresenter<*> {
            return ProjectEditorPresenter()
        }

    }
}
