/*
 * Loads the news list with a loading indicator and opens an article when one is clicked. Injection
 * in init fills the interactor and router before onFirstViewAttach sets the title and starts the
 * first load.
 */
package com.fenrera.microblading.presentation.news.presenter

import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.domain.news.NewsInteractor
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.news.view.NewsView
import com.fenrera.microblading.ui.view.utils.async
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class NewsPresenter : BasePresenter<NewsView>() {

    @Inject lateinit var newsInteractor: NewsInteractor
    @Inject lateinit var router: Router

    init {
        // Must run before any use of the lateinit fields, which would otherwise throw
        // UninitializedPropertyAccessException.
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("News")
        load()
    }

    fun load() {
        // Each call subscribes anew; doFinally ends loading on success, error or disposal alike,
        // and errors go to defaultErrorConsumer instead of the list.
        whileAlive {
            newsInteractor.getNews()
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ viewState.showNews(it) }, { defaultErrorConsumer(it) })
        }
    }

    fun onNewsClicked(article: NewsArticle) {
        router.navigateTo("news:article", article)
    }
}
