package com.fenrera.microblading.presentation.common

import com.fenrera.microblading.domain.error.uiError
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter

/**
 * The usual reactions of a loading screen, for a presenter's doOnSubscribe, doFinally and error
 * callbacks.
 */
val <V : LoadingView> MvpPresenter<V>.defaultErrorConsumer: (Throwable) -> Unit
    get() = { viewState.showError(it.uiError) }

/**
 * The Disposable is ignored; only the loading state changes.
 */
val <V : LoadingView> MvpPresenter<V>.defaultStartLoadingConsumer: (Disposable) -> Unit
    get() = { viewState.startLoading() }

/**
 * Made for doFinally, so loading stops on success, error and disposal alike.
 */
val <V : LoadingView> MvpPresenter<V>.defaultFinishLoadingConsumer: () -> Unit
    get() = { viewState.stopLoading() }
