/*
 * Holds one Cicerone instance, so the router and the navigator holder it hands out share the same
 * navigation queue.
 */
package com.fenrera.microblading.di.documents

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class DocumentNavigationModule {

    private val cicerone: Cicerone<Router> = Cicerone.create()

    fun providesRouter() = cicerone.router
    fun providesNavigatorHolder(): NavigatorHolder = cicerone.navigatorHolder
}
