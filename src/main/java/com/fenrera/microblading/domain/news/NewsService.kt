/*
 * Declares fetching all news articles as one array in a Single.
 */
package com.fenrera.microblading.domain.news

import io.reactivex.Single

interface NewsService {
    fun getNews(): Single<Array<NewsArticle>>
}
