/*
 * Screen contract for the news list, plus the calls of LoadingView.
 */
package com.fenrera.microblading.presentation.news.view

import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.presentation.common.LoadingView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The list of news.
 */
interface NewsView : LoadingView {
    /**
     * Only the latest list is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNews(news: Array<NewsArticle>)
}
