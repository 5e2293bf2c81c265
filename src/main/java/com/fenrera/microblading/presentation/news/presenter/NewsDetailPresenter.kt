/*
 * Hands its one article to the view when the first view attaches; the view state replays it to
 * views attached later.
 */
package com.fenrera.microblading.presentation.news.presenter

import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.presentation.news.view.NewsDetailView
import moxy.InjectViewState
import moxy.MvpPresenter

/**
 * Shows the article it is made with.
 */
@InjectViewState
class NewsDetailPresenter(private val article: NewsArticle) : MvpPresenter<NewsDetailView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showNewsArticle(article)
    }
}
