/*
 * Wraps the notification items under results, which is an empty list by default.
 */
package com.fenrera.microblading.api.news

open class NewsSerializerApiResponse {
    open val results: List<NewsSerializer> = emptyList()
}
