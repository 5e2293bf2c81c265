/*
 * Tells Moxy how to create and attach the single presenter of NewsDetailFragment.
 * getPresenterFields returns one field descriptor. Its providePresenter delegates to the
 * fragment's @ProvidePresenter method, and its bind stores the result in newsDetailPresenter.
 */
package com.fenrera.microblading.ui.fragment.news

import com.fenrera.microblading.presentation.news.presenter.NewsDetailPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NewsDetailFragment$$PresentersBinder` : PresenterBinder<NewsDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in NewsDetailFragment>> {
        val presenterBinders = ArrayList<PresenterField<in NewsDetailFragment>>(1)
        presenterBinders.add(NewsDetailPresenterBinder())
        return presenterBinders
    }

    inner class NewsDetailPresenterBinder :
            PresenterField<NewsDetailFragment>("newsDetailPresenter", null, NewsDetailPresenter::class.java) {
        override fun bind(target: NewsDetailFragment, presenter: MvpPresenter<*>) {
            target.newsDetailPresenter = presenter as NewsDetailPresenter
        }

        override fun providePresenter(target: NewsDetailFragment): MvpPresenter<*> {
            // Creation goes through the fragment so that the presenter receives the article read
            // from the fragment's arguments.
            return target.provideNewsDetailPresenter()
        }
    }
}
