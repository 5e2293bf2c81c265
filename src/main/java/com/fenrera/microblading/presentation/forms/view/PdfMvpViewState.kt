/*
 * Records each document-element call on PdfMvpView as a Moxy command and forwards it to every
 * attached view. All seven commands use AddToEndStrategy, so the queue grows with each call and
 * nothing is replaced or removed. A view attaching later is replayed the whole sequence in call
 * order and so rebuilds the same document.
 */
package com.fenrera.microblading.presentation.forms.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy

class `PdfMvpView$$State` : MvpViewState<PdfMvpView>(), PdfMvpView {
    /**
     * beforeApply must come before the view check so the call is recorded even with no view
     * attached. hasNotView then skips delivery, and the command reaches views only at replay.
     */
    override fun title(title: String) {
        val command = TitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.title(title) }
        viewCommands.afterApply(command)
    }

    /**
     * A null value is stored and forwarded unchanged.
     */
    override fun text(textRes: Int, value: String?) {
        val command = TextCommand(textRes, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.text(textRes, value) }
        viewCommands.afterApply(command)
    }

    override fun checkbox(title: String, text: String, checked: Boolean) {
        val command = CheckboxCommand(title, text, checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.checkbox(title, text, checked) }
        viewCommands.afterApply(command)
    }

    override fun signature(signature: String) {
        val command = SignatureCommand(signature)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.signature(signature) }
        viewCommands.afterApply(command)
    }

    override fun photo(photo: String) {
        val command = PhotoCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.photo(photo) }
        viewCommands.afterApply(command)
    }

    /**
     * PaddingCommand carries no arguments, yet each call adds its own entry, so two padding calls
     * replay as two paddings.
     */
    override fun padding() {
        val command = PaddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.padding() }
        viewCommands.afterApply(command)
    }

    override fun logoFromNetwork(photo: String) {
        val command = LogoFromNetworkCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.logoFromNetwork(photo) }
        viewCommands.afterApply(command)
    }

    /**
     * Commands capture the call's arguments so that apply repeats the call exactly. The string
     * passed to ViewCommand is the tag, and the class is the strategy.
     */
    inner class LogoFromNetworkCommand(val photo: String) : ViewCommand<PdfMvpView>("logoFromNetwork", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.logoFromNetwork(photo)
        }
    }

    inner class PaddingCommand : ViewCommand<PdfMvpView>("padding", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.padding()
        }
    }

    inner class PhotoCommand(val photo: String) : ViewCommand<PdfMvpView>("photo", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.photo(photo)
        }
    }

    inner class SignatureCommand(val signature: String) : ViewCommand<PdfMvpView>("signature", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.signature(signature)
        }
    }

    /**
     * Keeps all three arguments, so a replay restores the labels and the checked flag as they were
     * at the call.
     */
    inner class CheckboxCommand(val title: String, val text: String, val checked: Boolean) : ViewCommand<PdfMvpView>("checkbox", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.checkbox(title, text, checked)
        }
    }

    inner class TextCommand(val textRes: Int, val value: String?) : ViewCommand<PdfMvpView>("text", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.text(textRes, value)
        }
    }

    inner class TitleCommand(val title: String) : ViewCommand<PdfMvpView>("title", AddToEndStrategy::class.java) {
        override fun apply(view: PdfMvpView) {
            view.title(title)
        }
    }
}
