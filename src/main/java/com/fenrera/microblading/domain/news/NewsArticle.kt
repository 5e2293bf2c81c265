/*
 * Serializable news item with title, text, optional link text, URL and picture, and creation date.
 */
package com.fenrera.microblading.domain.news

import java.io.Serializable
import java.util.Date

class NewsArticle(
    id: Int,
    val title: String,
    val text: String,
    val urlText: String?,
    val url: String?,
    val picture: String?,
    val created: Date
) : Serializable
