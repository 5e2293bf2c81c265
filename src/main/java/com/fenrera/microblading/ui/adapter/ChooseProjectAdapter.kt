/*
 * Adapter listing projects to pick, reusing ProjectViewHolder. showProjects copies the list and
 * redraws all rows. Binding hides the holder's first view, loads the preview, shows the shared
 * marker only for non-private projects, and reports the project id on tap.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.ui.view.utils.visibility

class ChooseProjectAdapter(val onProjectClicked: (String) -> Unit) :
        RecyclerView.Adapter<ProjectViewHolder>() {

    val data = mutableListOf<Project>()

    fun showProjects(projects: List<Project>) {
        // Copying into the adapter's own list means later edits to the caller's list do not show
        // until the next call.
        data.clear()
        data.addAll(projects)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        return ProjectViewHolder(parent)
    }

    override fun onBindViewHolder(formViewHolder: ProjectViewHolder, position: Int) {
        formViewHolder.firstView.gone()
        val project = data[position]
        formViewHolder.preview.setImageURI(project.photoPreview)
        // The marker is visible when the project is not private.
        formViewHolder.shared.visibility { project.private.not() }
        formViewHolder.itemView.setOnClickListener {
            onProjectClicked(project.id)
        }
    }
}
