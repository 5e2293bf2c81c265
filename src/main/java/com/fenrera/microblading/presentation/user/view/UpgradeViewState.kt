/*
 * Implements UpgradeView by wrapping each call in a command, queuing it in viewCommands and
 * forwarding it to every attached view. Every method follows the same order: build the command,
 * call beforeApply, return early if no view is attached, call each view, then call afterApply.
 * Price commands use AddToEndSingleStrategy, so a repeated call replaces the earlier queued one.
 * Purchase and close commands use OneExecutionStateStrategy and are removed once delivered. A view
 * that attaches later has the queued commands replayed through their apply methods.
 */
package com.fenrera.microblading.presentation.user.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UpgradeView$$State` : MvpViewState<UpgradeView>(), UpgradeView {

    override fun closeWithError() {
        val command = CloseWithErrorCommand()

        // Queuing comes first so the call is kept even when no view exists; it is applied when the
        // next view attaches.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-time command stays queued until some view has
        // actually received it.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeWithError()
        }

        // OneExecutionStateStrategy removes the command now that the attached views have received
        // it.
        viewCommands.afterApply(command)
    }


    override fun showPackPrice(packPrice: String) {
        val command = ShowPackPriceCommand(packPrice)

        // beforeApply drops any earlier queued showPackPrice. For example, "199" followed by "149"
        // leaves only "149" to replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPackPrice(packPrice)
        }

        // Under AddToEndSingleStrategy the command stays queued after delivery, so a reattached
        // view shows the price again.
        viewCommands.afterApply(command)
    }


    override fun showSubscriptionPrice(subscriptionPrice: String) {
        val command = ShowSubscriptionPriceCommand(subscriptionPrice)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSubscriptionPrice(subscriptionPrice)
        }

        viewCommands.afterApply(command)
    }


    override fun startBuying() {
        val command = StartBuyingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.startBuying()
        }

        viewCommands.afterApply(command)
    }


    override fun endBuying() {
        val command = EndBuyingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.endBuying()
        }

        viewCommands.afterApply(command)
    }


    override fun successBuying() {
        val command = SuccessBuyingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.successBuying()
        }

        viewCommands.afterApply(command)
    }


    override fun errorBuying() {
        val command = ErrorBuyingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.errorBuying()
        }

        viewCommands.afterApply(command)
    }

    override fun showYearSubscriptionPrice(yearSubscriptionPrice: String) {
        val command = ShowYearSubscriptionPriceCommand(yearSubscriptionPrice)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showYearSubscriptionPrice(yearSubscriptionPrice)
        }

        viewCommands.afterApply(command)
    }


    /**
     * AddToEndSingleStrategy matches commands by this tag, so each of the three price kinds is
     * replaced on its own and never overwrites another.
     */
    inner class ShowYearSubscriptionPriceCommand(val subscriptionPrice: String) : ViewCommand<UpgradeView>("showYearSubscriptionPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.showYearSubscriptionPrice(subscriptionPrice)
        }
    }

    /**
     * One-time commands carry no data; apply only repeats the call on the view being restored.
     */
    inner class ErrorBuyingCommand : ViewCommand<UpgradeView>("errorBuying", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.errorBuying()
        }
    }

    inner class SuccessBuyingCommand : ViewCommand<UpgradeView>("successBuying", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.successBuying()
        }
    }

    inner class EndBuyingCommand : ViewCommand<UpgradeView>("endBuying", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.endBuying()
        }
    }

    inner class StartBuyingCommand : ViewCommand<UpgradeView>("startBuying", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.startBuying()
        }
    }

    /**
     * The field name differs from the interface parameter, but the value is passed through
     * unchanged.
     */
    inner class ShowSubscriptionPriceCommand(val subscription: String) : ViewCommand<UpgradeView>("showSubscriptionPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.showSubscriptionPrice(subscription)
        }
    }


    inner class ShowPackPriceCommand(val pack: String) : ViewCommand<UpgradeView>("showPackPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.showPackPrice(pack)
        }
    }


    inner class CloseWithErrorCommand : ViewCommand<UpgradeView>("closeWithError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UpgradeView) {
            view.closeWithError()
        }
    }


}
