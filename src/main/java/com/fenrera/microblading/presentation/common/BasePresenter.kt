package com.fenrera.microblading.presentation.common

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpView
import timber.log.Timber

/**
 * A titled presenter that keeps its subscriptions until it is destroyed.
 */
open class BasePresenter<V : MvpView> : TitledPresenter<V>() {

    private val disposables = CompositeDisposable()

    /**
     * The subscription made by block is disposed when the presenter is destroyed.
     */
    fun whileAlive(block: () -> Disposable) {
        // block runs at once; its Disposable is kept until onDestroy.
        disposables.add(block())
    }

    override fun onDestroy() {
        // Every held subscription is disposed here, before the base class tears down.
        disposables.clear()
        super.onDestroy()
    }

    fun String.logStart() {
        Timber.d("%s: started", this)
    }

    fun String.logError(error: Throwable) {
        Timber.e(error, "%s: failed", this)
    }
}
