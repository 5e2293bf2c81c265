/*
 * Hosts four child pages behind a bottom navigation bar and shows one at a time. Item selections
 * go to mainMenuPresenter as Page values. showPage, the MainMenuView method, attaches the chosen
 * child and detaches the other three. Each child is created lazily and kept in
 * childFragmentManager under a fixed tag. A hidden child is only detached, so the same instance is
 * reused instead of being recreated on each switch.
 */
package com.fenrera.microblading.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.main.Page
import com.fenrera.microblading.presentation.main.presenter.MainMenuPresenter
import com.fenrera.microblading.presentation.main.view.MainMenuView
import com.fenrera.microblading.ui.fragment.forms.ClientFormsFragment
import com.fenrera.microblading.ui.fragment.news.NewsFragment
import com.fenrera.microblading.ui.fragment.projects.ProjectsFragment
import com.fenrera.microblading.ui.fragment.scheduling.SchedulingFragment
import moxy.MvpFragment
import moxy.presenter.InjectPresenter

class MainFragment : MvpFragment(), MainMenuView {
    /**
     * Filled by Moxy through MainFragment$$PresentersBinder, which assigns it from another class,
     * so this property cannot be made private.
     */
    @InjectPresenter
    lateinit var mainMenuPresenter: MainMenuPresenter

    /**
     * Reuses the ProjectsFragment kept under its tag, for example after recreation. Otherwise it
     * adds a new one to main_grid and detaches it at once, so the fragment manager keeps it without
     * showing its view until showPage attaches it.
     */
    private val projectsFragment: ProjectsFragment by lazy {
        (childFragmentManager.findFragmentByTag("projects") as? ProjectsFragment)
                ?: ProjectsFragment().apply {
                    // This add-and-detach commit is issued before the caller's own transaction
                    // commits, so it runs first and the fragment already exists when that
                    // transaction attaches it.
                    this@MainFragment.childFragmentManager.beginTransaction()
                            .add(R.id.main_grid, this, "projects")
                            .detach(this)
                            .commit()
                }
    }

    /**
     * Same lookup-or-create pattern as projectsFragment, under the tag forms.
     */
    private val formsFragment: ClientFormsFragment by lazy {
        (childFragmentManager.findFragmentByTag("forms") as? ClientFormsFragment)
                ?: ClientFormsFragment().apply {
                    this@MainFragment.childFragmentManager.beginTransaction()
                            .add(R.id.main_grid, this, "forms")
                            .detach(this)
                            .commit()
                }
    }
    /**
     * Same lookup-or-create pattern, under the tag scheduling.
     */
    private val schedulingFragment: SchedulingFragment by lazy {
        (childFragmentManager.findFragmentByTag("scheduling") as? SchedulingFragment)
                ?: SchedulingFragment().apply {
                    this@MainFragment.childFragmentManager.beginTransaction()
                            .add(R.id.main_grid, this, "scheduling")
                            .detach(this)
                            .commit()
                }
    }
    /**
     * Same lookup-or-create pattern, under the tag news.
     */
    private val newsFragment: NewsFragment by lazy {
        (childFragmentManager.findFragmentByTag("news") as? NewsFragment)
                ?: NewsFragment().apply {
                    this@MainFragment.childFragmentManager.beginTransaction()
                            .add(R.id.main_grid, this, "news")
                            .detach(this)
                            .commit()
                }
    }

    /**
     * Every branch names all four children, so the first call creates and adds all of them through
     * their lazy initializers. For example, Page.news attaches newsFragment, whose view is then
     * built in main_grid, and detaches the other three, whose views are destroyed while their
     * instances stay in the manager. Any other Page value leaves the children unchanged.
     */
    override fun showPage(page: Page) {
        when (page) {
            Page.projects -> childFragmentManager.beginTransaction()
                                  .attach(projectsFragment)
                                  .detach(formsFragment)
                                  .detach(schedulingFragment)
                                  .detach(newsFragment)
                                  .commit()
            Page.forms -> childFragmentManager.beginTransaction()
                                  .attach(formsFragment)
                                  .detach(projectsFragment)
                                  .detach(schedulingFragment)
                                  .detach(newsFragment)
                                  .commit()
            Page.scheduling -> childFragmentManager.beginTransaction()
                                       .attach(schedulingFragment)
                                       .detach(formsFragment)
                                       .detach(projectsFragment)
                                       .detach(newsFragment)
                                       .commit()
            Page.news -> childFragmentManager.beginTransaction()
                                 .attach(newsFragment)
                                 .detach(formsFragment)
                                 .detach(projectsFragment)
                                 .detach(schedulingFragment)
                                 .commit()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the main_menu items to the host's options menu; a null menu or inflater leaves the
        // menu unchanged.
        inflater?.inflate(R.menu.main_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater?.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() returns the view that was passed in here, so the non-null assertion holds
        // during onViewCreated.
        getView()!!.findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener {
            // Returning true marks the tapped item as selected; returning false, for an id not
            // listed, leaves the previous selection shown.
            when (it.itemId) {
                R.id.menu_my_projects -> {
                    mainMenuPresenter.onItemSelected(Page.projects)
                    true
                }
                R.id.menu_my_forms -> {
                    mainMenuPresenter.onItemSelected(Page.forms)
                    true
                }
                R.id.menu_scheduling -> {
                    mainMenuPresenter.onItemSelected(Page.scheduling)
                    true
                }
                R.id.menu_news -> {
                    mainMenuPresenter.onItemSelected(Page.news)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}
