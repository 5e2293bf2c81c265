/*
 * Holds one notification item; reading title, text or created before they are assigned throws,
 * while picture, url and url_text stay null.
 */
package com.fenrera.microblading.api.news

class NewsSerializer {
    lateinit var title: String
        private set

    lateinit var text: String
        private set

    var picture: String? = null
        private set

    lateinit var created: String
        private set

    var url: String? = null
        private set

    var url_text: String? = null
        private set

    val id: Int = 0
}
