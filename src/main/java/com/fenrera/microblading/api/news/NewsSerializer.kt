package com.fenrera.microblading.api.news

/**
 * Filled by reflection; reading a lateinit field whose key was missing in the JSON throws
 * UninitializedPropertyAccessException.
 */
class NewsSerializer {
    lateinit var title: String
        private set

    lateinit var text: String
        private set

    lateinit var picture: String
        private set

    lateinit var created: String
        private set

    lateinit var url: String
        private set

    lateinit var url_text: String
        private set

    val id: Int = 0
}
