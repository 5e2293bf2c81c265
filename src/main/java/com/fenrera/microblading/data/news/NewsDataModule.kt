/*
 * Returns a new NewsServiceImpl wrapping the given NewsApi on each call.
 */
package com.fenrera.microblading.data.news

import com.fenrera.microblading.api.news.NewsApi
import com.fenrera.microblading.domain.news.NewsService

class NewsDataModule {
    fun providesNewsService(newsApi: NewsApi ) : NewsService {
        return NewsServiceImpl(newsApi)
    }
}
