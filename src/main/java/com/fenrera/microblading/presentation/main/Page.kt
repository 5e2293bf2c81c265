package com.fenrera.microblading.presentation.main

/**
 * The sections of the main screen's bottom bar.
 */
enum class Page { projects, forms, scheduling, news }
