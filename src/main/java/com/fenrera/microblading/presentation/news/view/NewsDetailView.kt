/*
 * Screen contract for one news article.
 */
package com.fenrera.microblading.presentation.news.view

import com.fenrera.microblading.domain.news.NewsArticle
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * One news article.
 */
interface NewsDetailView : MvpView {
    /**
     * Only the latest article is kept and replayed to views attaching later.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNewsArticle(article: NewsArticle)
}
