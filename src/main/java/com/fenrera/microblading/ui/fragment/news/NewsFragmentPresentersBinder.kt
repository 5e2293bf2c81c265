/*
 * Gives Moxy the one presenter field of NewsFragment: a descriptor that creates a new
 * NewsPresenter with no arguments and assigns it to newsPresenter.
 */
package com.fenrera.microblading.ui.fragment.news

import com.fenrera.microblading.presentation.news.presenter.NewsPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NewsFragment>> {
        val presenterBinders = ArrayList<PresenterField<in NewsFragment>>(1)
        presenterBinders.add(NewsPresenterBinder())
        return presenterBinders
    }

    inner class NewsPresenterBinder :
            PresenterField<NewsFragment>("newsPresenter", null, NewsPresenter::class.java) {
        override fun bind(target: NewsFragment, presenter: MvpPresenter<*>) {
            target.newsPresenter = presenter as NewsPresenter
        }

        override fun providePresenter(target: NewsFragment): MvpPresenter<*> {
            // The fragment has no @ProvidePresenter method, so the presenter is built directly and
            // takes nothing from the arguments.
            return NewsPresenter()
        }
    }
}
