package com.fenrera.microblading.ui.view.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Works on the io scheduler and delivers on the main thread, where views may be touched.
 */
fun <T> Single<T>.async(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Same scheduling as the Single form: subscription work runs on io, and items and terminal events
 * arrive on the main thread.
 */
fun <T> Observable<T>.async(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.async(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Only completion or error reach the main thread.
 */
fun Completable.async(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
