package com.fenrera.microblading.data.news

import com.fenrera.microblading.api.news.NewsApi
import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.domain.news.NewsService

import io.reactivex.Single

import java.text.SimpleDateFormat

internal class NewsServiceImpl(private val newsApi: NewsApi) : NewsService {
    override fun getNews(): Single<Array<NewsArticle>> {
        return newsApi.getNews()
                .map {
                    it.results.map {
                        // Each created timestamp must match the six-digit fraction pattern, or
                        // parse throws and the Single fails; a missing picture becomes an empty
                        // string.
                        NewsArticle(it.id, it.title, it.text, it.url_text, it.url, it.picture?:"", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").parse(it.created))
                    }.toTypedArray()
                }
    }
}
