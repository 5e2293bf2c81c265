/*
 * Shows the projects to choose from in a grid whose column count comes from getSpanCount. Data
 * flows from ChooseProjectPresenter into showProjects and then into the adapter. Clicks go to the
 * presenter's onProjectClicked handler, which is handed to the adapter when the adapter is first
 * built.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.fenrera.microblading.R
import com.fenrera.microblading.domain.projects.model.Project
import com.fenrera.microblading.presentation.projects.presenter.ChooseProjectPresenter
import com.fenrera.microblading.presentation.projects.view.ChooseProjectView
import com.fenrera.microblading.ui.adapter.ChooseProjectAdapter
import com.fenrera.microblading.ui.fragment.common.BaseRecyclerFragment
import com.fenrera.microblading.utils.getSpanCount

import kotlinx.android.synthetic.main.recycler_fragment.*

import moxy.presenter.InjectPresenter

class ChooseProjectFragment : BaseRecyclerFragment(), ChooseProjectView {

    @InjectPresenter
    lateinit var chooseProjectPresenter: ChooseProjectPresenter

    /**
     * onProjectClicked is read once, on the adapter's first use, so the presenter must already be
     * injected by then. The adapter keeps that value and does not re-read the property.
     */
    val chooseProjectAdapter by lazy {
        ChooseProjectAdapter(chooseProjectPresenter.onProjectClicked)
    }

    override fun showProjects(projects: List<Project>) {
        chooseProjectAdapter.showProjects(projects)
    }

    override fun load() {
        chooseProjectPresenter.load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.recycler_fragment, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.layoutManager = GridLayoutManager(activity, this.getSpanCount())
        recycler.adapter = chooseProjectAdapter
    }

    /**
     * startAttaching and endAttaching are required by ChooseProjectView and do nothing here.
     */
    override fun startAttaching() {
    }

    override fun endAttaching() {
    }
}
