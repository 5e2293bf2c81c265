/*
 * Application subclass that stores itself in a companion reference on construction, then in
 * onCreate builds the Dagger component and starts Fresco with that component's OkHttp client.
 * appComponent is lateinit, so reading it before onCreate runs throws.
 */
package com.fenrera.microblading

import android.app.Application
import android.content.Context

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.fenrera.microblading.di.AppComponent
import com.fenrera.microblading.di.AppModule
import com.fenrera.microblading.di.DaggerAppComponent

class App : Application() {
    /**
     * Built on first read, so analytics setup waits until something asks for the tracker.
     */
    val defaultTracker: Tracker by lazy {
        val analytics = GoogleAnalytics.getInstance(this)
        analytics.newTracker("UA-00000000-0")
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()

        // Must follow component creation, since the image pipeline takes its HTTP client from the
        // component.
        Fresco.initialize(this,
                OkHttpImagePipelineConfigFactory.newBuilder(
                        this,
                        appComponent.okHttpClient)
                        .build())
    }

    companion object {
        private var instance: App? = null
        lateinit var appComponent: AppComponent
        val applicationContext: Context
            get() = instance!!.applicationContext
    }
}
