/*
 * Passes news requests straight to NewsService without caching or changing them.
 */
package com.fenrera.microblading.domain.news

import io.reactivex.Single

class NewsInteractor(private val newsService: NewsService) {
    fun getNews(): Single<Array<NewsArticle>> {
        return newsService.getNews()
    }
}
