/*
 * Supplies the Application passed at construction, returning that same object on every request.
 */
package com.fenrera.microblading.di

import android.app.Application

import dagger.Module
import dagger.Provides

@Module
class AppModule(private val app: Application) {

    @Provides
    fun provideApplication() : Application {
        return app
    }

}
