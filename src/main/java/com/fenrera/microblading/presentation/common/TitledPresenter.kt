package com.fenrera.microblading.presentation.common

import com.fenrera.microblading.domain.common.ToolbarInteractor
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.MvpView

/**
 * A presenter whose screen has a title: setTitle hands it to the ToolbarInteractor, which the
 * hosting activity's presenter follows, and keeps it to show again whenever its view comes back.
 */
open class TitledPresenter<V : MvpView> : MvpPresenter<V>() {

    /**
     * Set by TitledPresenter_MembersInjector when the subclass injects itself.
     */
    @Inject
    lateinit var toolbarInteractor: ToolbarInteractor

    /**
     * The screen's title; assigned alone it is shown when the view attaches.
     */
    @set:JvmName("keepTitle")
    var title: String? = null

    /**
     * Needs toolbarInteractor injected first, or the lateinit read throws.
     */
    fun setTitle(title: String) {
        this.title = title
        // The field is set first, so a later attach shows this same title.
        toolbarInteractor.setTitle(title)
    }

    /**
     * A title kept before this attach is shown again; a first one set in onFirstViewAttach shows
     * itself.
     */
    override fun attachView(view: V) {
        val kept = title
        super.attachView(view)
        kept?.let { toolbarInteractor.setTitle(it) }
    }
}
