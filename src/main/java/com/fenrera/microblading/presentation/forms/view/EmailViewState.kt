/*
 * Buffers EmailView calls: the sending indicator, a field error tied to an EditText, the loading
 * calls and a general UIError. Every method builds a command and passes it to
 * viewCommands.beforeApply. It then returns early if no view is attached, or else forwards the
 * call to each view and calls afterApply. Sending and loading commands persist as the latest of
 * their class for replay, while both error commands are removed after one delivery.
 */
package com.fenrera.microblading.presentation.forms.view

import android.widget.EditText
import com.fenrera.microblading.domain.error.UIError
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EmailView$$State`: MvpViewState<EmailView>(), EmailView {

    inner class ShowSendingCommand(
        val visible: Boolean
    ): ViewCommand<EmailView>(
        "showSending",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EmailView) {
            view.showSending(visible)
        }
    }

    override fun showSending(visible: Boolean) {
        val command = ShowSendingCommand(visible)
        // showSending(true) then showSending(false) leaves only the false command queued, so a
        // view attached later is not shown as sending.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSending(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the name "showError" with the other one-shot error command; the two overloads are
     * told apart by class. It is not kept for replay, as its EditText belongs to the view it was
     * shown on.
     */
    inner class ShowError1Command(
        val editText: EditText,
        val textRes: Int
    ): ViewCommand<EmailView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EmailView) {
            view.showError(editText, textRes)
        }
    }

    override fun showError(editText: EditText, textRes: Int) {
        val command = ShowError1Command(editText, textRes)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(editText, textRes)
        }

        // afterApply removes this command once the views have run it, so the field error is not
        // repeated when a view attaches later.
        viewCommands.afterApply(command)
    }

    inner class StartLoadingCommand: ViewCommand<EmailView>(
        "startLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EmailView) {
            view.startLoading()
        }
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        // Start and stop are different classes, so a start does not replace a queued stop. A start
        // removes only an earlier start and moves itself to the end of the queue.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class StopLoadingCommand: ViewCommand<EmailView>(
        "stopLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EmailView) {
            view.stopLoading()
        }
    }


    override fun stopLoading() {
        val command = StopLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.stopLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowError2Command(val error: UIError): ViewCommand<EmailView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EmailView) {
            view.showError(error)
        }
    }

    override fun showError(e: UIError) {
        val command = ShowError2Command(e)
        // An error raised while no view is attached stays queued, is shown by the next view to
        // attach, and is then dropped by afterApply.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(e)
        }

        viewCommands.afterApply(command)
    }
}
