/*
 * Records NewsView calls as commands and forwards them to attached views; queued commands replay
 * through apply to a view that attaches later. The list and the loading calls are kept, while an
 * error is shown just once.
 */
package com.fenrera.microblading.presentation.news.view

import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named after Moxy's generated-code convention, the class is resolved by name.
class `NewsView$$State` : MvpViewState<NewsView>(), NewsView {
    override fun showNews(news: Array<NewsArticle>) {
        val command = ShowNewsCommand(news)
        // Queued first so the latest list survives a detach; an older ShowNewsCommand is removed.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNews(news) }
        viewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        // StartLoading and StopLoading are separate commands, each kept once: after start, stop,
        // start the queue holds stop then start, so a new view replays them and ends up loading.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.startLoading() }
        viewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.stopLoading() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: UIError) {
        val command = ShowErrorCommand(error)
        // One-off: queued while no view is attached, then removed by afterApply once shown, so a
        // re-attached view does not see the same error again.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    inner class ShowNewsCommand(val news: Array<NewsArticle>) : ViewCommand<NewsView>("showNews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showNews(news)
        }
    }

    inner class StartLoadingCommand() : ViewCommand<NewsView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand() : ViewCommand<NewsView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.stopLoading()
        }
    }

    inner class ShowErrorCommand(val error: UIError) : ViewCommand<NewsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsView) {
            view.showError(error)
        }
    }
}
