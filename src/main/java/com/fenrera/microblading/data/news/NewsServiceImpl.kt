package com.fenrera.microblading.data.news

import com.fenrera.microblading.api.news.NewsApi
import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.domain.news.NewsService

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.TimeZone

internal class NewsServiceImpl(private val newsApi: NewsApi) : NewsService {
    override fun getNews(): Single<Array<NewsArticle>> {
        return newsApi.getNews()
                .map {
                    it.results.map {
                        // Each created timestamp is UTC with a six-digit fraction, or parse throws
                        // and the Single fails; only the milliseconds are read. A missing picture
                        // becomes an empty string.
                        NewsArticle(it.id, it.title, it.text, it.url_text, it.url, it.picture?:"", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it.created.replace(Regex("(\\.\\d{3})\\d+"), "$1")))
                    }.toTypedArray()
                }
    }
}
