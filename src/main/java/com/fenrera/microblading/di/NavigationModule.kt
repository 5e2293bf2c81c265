/*
 * Holds one Cicerone instance, created on first request, so the returned router and navigator
 * holder always belong together.
 */
package com.fenrera.microblading.di

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class NavigationModule {

    private val cicerone = lazy { Cicerone.create() }

    fun providesRouter() : Router = cicerone.value.router
    fun providesNavigatorHolder() : NavigatorHolder = cicerone.value.navigatorHolder
}
