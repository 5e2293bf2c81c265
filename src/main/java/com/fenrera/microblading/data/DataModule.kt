/*
 * Builds the network and storage objects, each from the one before it: provideGson feeds
 * provideConverterFactory, whose factory provideRetrofitBuilder joins with provideOkHttpClient's
 * client and an RxJava2 call adapter, and provideRetrofit then sets the base URL and builds. The
 * interceptor holds no token itself but asks AuthRepository on every request.
 */
package com.fenrera.microblading.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.fenrera.microblading.domain.auth.repository.AuthRepository
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DataModule {

    /**
     * Every call opens the same private preferences file under this name.
     */
    private val SHARED_PREFERENCES_NAME = "app:preference:name"

    /**
     * The server writes seven fraction digits; SimpleDateFormat reads "S" as a plain millisecond
     * count, so only the first three are parsed and the other four are written as zeros.
     */
    private val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS"

    fun provideOkHttpClient(authRepository: AuthRepository, app: Application): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Adds the auth token header to every request while the user is logged in
        builder.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                // The token is read on each request, so a login or logout after the client is
                // built affects the next request; a token abc gives the header "Token abc", and a
                // logged-out request goes on unchanged.
                val request =
                    if (authRepository.isLoggedIn()) chain.request().newBuilder()
                        .addHeader(
                            "Authorization",
                            "Token ${authRepository.token}"
                        )
                        .build() else chain.request()

                return chain.proceed(request)
            }
        })

        return builder.build()
    }

    fun providesSharedPreferences(app: Application): SharedPreferences {
        return app.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Retrofit needs a base URL before build(), and a URL with a path must end in a slash, as the
     * default does, or baseUrl throws.
     */
    fun provideRetrofit(retrofitBuilder: Retrofit.Builder): Retrofit {
        // Runs and tests point the app at the backend replacement on this machine.
        retrofitBuilder.baseUrl(System.getProperty("backend.url", "https://backend.example/api/"))
        return retrofitBuilder.build()
    }

    fun provideRetrofitBuilder(
        converterFactory: Converter.Factory,
        okHttpClient: OkHttpClient
    ): Retrofit.Builder {
        val builder = Retrofit.Builder()
        builder.client(okHttpClient)

        // Calls from API interfaces that return RxJava types are subscribed on the io scheduler,
        // so callers need no subscribeOn for the network work.
        builder.addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        )
        builder.addConverterFactory(converterFactory)
        return builder
    }

    fun provideConverterFactory(gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    fun provideGson(): Gson {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Date::class.java, object :
            JsonSerializer<Date>, JsonDeserializer<Date> {

            // SimpleDateFormat is not thread-safe, so each conversion gets its own.
            private val dateFormatter get() = SimpleDateFormat(dateFormat, Locale.US)

            override fun serialize(
                date: Date?,
                type: Type?,
                context: JsonSerializationContext?
            ): JsonPrimitive {
                // Pads the three written millisecond digits to seven, so 123 ms is sent as
                // .1230000.
                return JsonPrimitive(dateFormatter.format(date) + "0000")
            }

            override fun deserialize(
                element: JsonElement?,
                type: Type?,
                context: JsonDeserializationContext?
            ): Date? {
                // The regex keeps the dot and first three fraction digits, so .1234567 is read as
                // .123; the pattern has no zone, so the text is read in the device's default time
                // zone, and text that does not fit throws ParseException.
                return dateFormatter.parse(element!!.asString.replace(Regex("(\\.\\d{3})\\d+"), "$1"))
            }
        })
        return builder.create()
    }
}
