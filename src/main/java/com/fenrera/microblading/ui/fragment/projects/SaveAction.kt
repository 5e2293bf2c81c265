/*
 * Callback that passes the finished list of photos to the editor presenter's finishSave step.
 */
package com.fenrera.microblading.ui.fragment.projects

import com.fenrera.microblading.domain.projects.model.ProjectPhoto

class SaveAction(val fragment: ProjectEditorFragment) : (List<ProjectPhoto>) -> Unit {
    override fun invoke(photos: List<ProjectPhoto>) {
        fragment.projectEditorPresenter.finishSave(photos)
    }
}
