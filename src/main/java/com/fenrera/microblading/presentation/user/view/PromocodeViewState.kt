/*
 * Queues PromocodeView calls as commands and forwards them to every attached view. Calls made
 * while no view is attached are kept and replayed later, each according to its command's strategy.
 */
package com.fenrera.microblading.presentation.user.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `PromocodeView$$State` : MvpViewState<PromocodeView>(), PromocodeView {

    override fun showPromo(promo: String) {
        val command = ShowPromoCommand(promo)

        // The command is queued before the view check, so it is stored even when the early return
        // below fires.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPromo(promo)
        }

        // Here OneExecutionStateStrategy drops showResult after delivery, while
        // AddToEndSingleStrategy keeps the latest showPromo for replay.
        viewCommands.afterApply(command)
    }


    override fun showResult(result: Boolean) {
        val command = ShowResultCommand(result)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showResult(result)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The tag matches the method name. Strategies use it to find earlier commands of the same
     * kind.
     */
    inner class ShowResultCommand(val result: Boolean) : ViewCommand<PromocodeView>("showResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PromocodeView) {
            view.showResult(result)
        }
    }


    inner class ShowPromoCommand(val promo: String) : ViewCommand<PromocodeView>("showPromo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PromocodeView) {
            view.showPromo(promo)
        }
    }


}
