/*
 * Queues showNewsArticle as a command and forwards it to attached views, so a view attaching later
 * is shown the article.
 */
package com.fenrera.microblading.presentation.news.view

import com.fenrera.microblading.domain.news.NewsArticle
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `NewsDetailView$$State` : MvpViewState<NewsDetailView>(), NewsDetailView {
    override fun showNewsArticle(article: NewsArticle) {
        val command = ShowNewsArticleCommand(article)
        // Queued before the no-view check and replacing any earlier article, so the call is not
        // lost while the screen is detached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNewsArticle(article) }
        viewCommands.afterApply(command)
    }

    inner class ShowNewsArticleCommand(val article: NewsArticle) : ViewCommand<NewsDetailView>("showNewsArticle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsDetailView) {
            view.showNewsArticle(article)
        }
    }
}
