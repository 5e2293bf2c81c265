/*
 * Gathers seven data modules into one Dagger module, so a component that includes it receives the
 * auth, projects, forms, user, calendar, purchase and news data bindings at once.
 */
package com.fenrera.microblading.di

import com.fenrera.microblading.data.auth.AuthDataModule
import com.fenrera.microblading.data.billing.PurchaseModule
import com.fenrera.microblading.data.calendar.CalendarDataModule
import com.fenrera.microblading.data.forms.FormsDataModule
import com.fenrera.microblading.data.news.NewsDataModule
import com.fenrera.microblading.data.projects.ProjectsDataModule
import com.fenrera.microblading.data.user.UserDataModule
import dagger.Module

/**
 * The repositories and services the interactors use.
 */
@Module(includes = [AuthDataModule::class, ProjectsDataModule::class, FormsDataModule::class, UserDataModule::class,
    CalendarDataModule::class, PurchaseModule::class, NewsDataModule::class])
/**
 * Has no body and no provides methods; its includes list is all it adds to a graph.
 */
class AppServiceModule
