/*
 * Lists projects in a RecyclerView, with a fixed tile at position 0 that opens a name dialog and
 * reports the entered name through onNewProjectCreated. Every later position shows one project and
 * reports its id through onProjectClicked when tapped.
 */
package com.fenrera.microblading.ui.adapter

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.ui.view.utils.invisible
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.visibility
import com.fenrera.microblading.ui.view.utils.visible
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class ProjectsAdapter(
        val onNewProjectCreated: (projectName: String) -> Unit,
        val onProjectClicked: (projectId: String) -> Unit) : RecyclerView.Adapter<ProjectViewHolder>() {

    /**
     * Backing list for the project rows; its indices are one lower than adapter positions because
     * the tile comes first.
     */
    private val data = mutableListOf<Project>()

    /**
     * Replaces the whole list and redraws every row, so callers must pass the full set of
     * projects, not only changes.
     */
    fun showProjects(it: List<Project>) {
        data.clear()
        data.addAll(it)
        notifyDataSetChanged()
    }

    // One extra item for the "new project" tile at position 0
    override fun getItemCount() = data.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProjectViewHolder(parent)

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        if (position == 0) {
            holder.firstView.visible()
            // Holders are recycled, so the image is reset here; a holder last used for a project
            // would otherwise keep that project's preview.
            holder.preview.setImageURI("")
            holder.shared.invisible()
            holder.itemView.onClick(true) {
                val context = AnkoContext.createDelegate(holder.itemView.parent as ViewGroup)
                // Set while the dialog view is built and read later in the positive-button
                // callback.
                var projectName: EditText? = null
                context.ctx.alert {
                    title = ctx.getString(R.string.new_project)
                    customView {
                        linearLayout {
                            projectName = editText {
                                hint = ctx.getString(R.string.project_name)
                            }.lparams (matchParent, wrapContent) { margin = dip(16) }
                        }
                    }
                    positiveButton(R.string.done) {
                        // If the field was never created, an empty name is passed on; blank input
                        // is not rejected here.
                        onNewProjectCreated(projectName?.text?.toString() ?: "")
                    }
                    negativeButton(R.string.cancel) {
                        it.dismiss()
                    }
                }.show()
            }
        } else {
            // Hides the tile overlay that a recycled holder may still show.
            holder.firstView.gone()
            // Shifts past the tile: position 1 maps to data[0].
            val project = data[position - 1]
            holder.preview.setImageURI(project.photoPreview)
            // The shared marker shows only for projects that are not private.
            holder.shared.visibility { !project.private }
            holder.itemView.onClick(true) {
                onProjectClicked(project.id)
            }
        }
    }
}
