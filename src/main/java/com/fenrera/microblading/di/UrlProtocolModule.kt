package com.fenrera.microblading.di

import com.fenrera.microblading.api.auth.AuthApiModule
import com.fenrera.microblading.api.documents.DocumentsApiModule
import com.fenrera.microblading.api.entries.EntriesApiModule
import com.fenrera.microblading.api.news.NewsApiModule
import com.fenrera.microblading.api.projects.ProjectsApiModule
import com.fenrera.microblading.api.user.UserApiModule
import com.fenrera.microblading.data.DataModule
import dagger.Module

/**
 * The network side of the graph: the HTTP client, Retrofit and the API interfaces.
 */
@Module(includes = [DataModule::class, AuthApiModule::class, ProjectsApiModule::class, DocumentsApiModule::class,
    UserApiModule::class, EntriesApiModule::class, NewsApiModule::class])
/**
 * No bindings of its own; DataModule is listed so the API modules get what it provides, such as
 * the Gson.
 */
class UrlProtocolModule
