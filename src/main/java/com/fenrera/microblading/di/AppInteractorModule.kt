package com.fenrera.microblading.di

import dagger.Module

/**
 * The interactors are built by their own constructors; the router they share comes from here.
 */
@Module(includes = [NavigationModule::class])
class AppInteractorModule
