/*
 * Shows projects in a grid inside a shared recycler layout, with a Moxy presenter driving it. The
 * presenter reloads data and pushes the list through showProjects into the adapter. The adapter
 * reports new-project and click events back through callbacks taken from that same presenter.
 * Picking an image for a new project is handed to the hosting MainActivity.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.presentation.projects.presenter.ProjectsPresenter
import com.fenrera.microblading.presentation.projects.view.ProjectsView
import com.fenrera.microblading.ui.activity.MainActivity
import com.fenrera.microblading.ui.adapter.ProjectsAdapter
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment
import com.fenrera.microblading.utils.getSpanCount

import moxy.presenter.InjectPresenter

class ProjectsFragment : BaseRecyclerFragment(), ProjectsView {

    /**
     * Assigned by the generated Moxy binder; the lazy adapter reads it, so the adapter must not be
     * touched before binding.
     */
    @InjectPresenter
    lateinit var projectsPresenter: ProjectsPresenter

    private val projectsAdapter by lazy {
        ProjectsAdapter(projectsPresenter.newProjectCreated,
                projectsPresenter.projectClicked)
    }

    override fun load() {
        projectsPresenter.reload()
    }

    /**
     * Casts the host activity, so this fragment only works inside MainActivity.
     */
    override fun pickImage() {
        (activity as MainActivity).pickImageForNewProject()
    }

    override fun showProjects(it: List<Project>) {
        projectsAdapter.showProjects(it)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(R.id.recycler) as RecyclerView).layoutManager = GridLayoutManager(activity, getSpanCount(this))
        (this.view?.findViewById<View>(R.id.recycler) as RecyclerView).adapter = projectsAdapter
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.recycler_fragment, container, false)
    }
}
