/*
 * Stands between a presenter and its attached LibraryPdfView instances as a Moxy view state. Each
 * call is wrapped in a command, recorded in the command queue, forwarded to every attached view
 * and then reported back to the queue. The queue keeps commands by each one's strategy, so a view
 * that attaches later is replayed to the current state. Document-building calls pile up in order,
 * showDocument keeps only its newest command, and the copy and save commands are dropped once
 * delivered.
 */
package com.fenrera.microblading.presentation.forms.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface as well as holding state, so the presenter calls it as if it were
 * the view.
 */
class `LibraryPdfView$$State` : MvpViewState<LibraryPdfView>(), LibraryPdfView {
    /**
     * beforeApply runs before the view check, so a detached call is still queued, and the early
     * return skips afterApply, where a one-shot command is removed. For example,
     * showCopyResult(true) sent while detached is replayed on the next attach and then discarded.
     */
    override fun showCopyResult(success: Boolean) {
        val command = ShowCopyResultCommand(success)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCopyResult(success) }
        viewCommands.afterApply(command)
    }

    /**
     * showCopyProgress(true) and showCopyProgress(false) are separate one-shot commands, so both
     * wait while detached and replay in call order.
     */
    override fun showCopyProgress(start: Boolean) {
        val command = ShowCopyProgressCommand(start)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCopyProgress(start) }
        viewCommands.afterApply(command)
    }

    /**
     * SaveCommand holds no data. A save requested while detached fires on the next attach only,
     * not on every later one.
     */
    override fun save() {
        val command = SaveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.save() }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces any queued ShowDocumentCommand. After showDocument("a") and
     * showDocument("b"), a re-attached view receives only "b".
     */
    override fun showDocument(fileUrl: String) {
        val command = ShowDocumentCommand(fileUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showDocument(fileUrl) }
        viewCommands.afterApply(command)
    }

    /**
     * The inherited document calls all use AddToEndStrategy, so every call is kept. Calling title,
     * text and padding before a view attaches rebuilds those three elements, in that order, on
     * attach.
     */
    override fun title(title: String) {
        val command = TitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.title(title) }
        viewCommands.afterApply(command)
    }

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
     * Each command stores its call's arguments so that apply can repeat the call on a later view.
     * The string is the command's tag, and the class names the strategy the queue applies.
     */
    inner class LogoFromNetworkCommand(val photo: String) : ViewCommand<LibraryPdfView>("logoFromNetwork", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.logoFromNetwork(photo)
        }
    }

    inner class PaddingCommand : ViewCommand<LibraryPdfView>("padding", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.padding()
        }
    }

    inner class PhotoCommand(val photo: String) : ViewCommand<LibraryPdfView>("photo", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.photo(photo)
        }
    }

    inner class SignatureCommand(val signature: String) : ViewCommand<LibraryPdfView>("signature", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.signature(signature)
        }
    }

    inner class CheckboxCommand(val title: String, val text: String, val checked: Boolean) : ViewCommand<LibraryPdfView>("checkbox", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.checkbox(title, text, checked)
        }
    }

    inner class TextCommand(val textRes: Int, val value: String?) : ViewCommand<LibraryPdfView>("text", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.text(textRes, value)
        }
    }

    inner class TitleCommand(val title: String) : ViewCommand<LibraryPdfView>("title", AddToEndStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.title(title)
        }
    }

    inner class ShowDocumentCommand(val fileUrl: String) : ViewCommand<LibraryPdfView>("showDocument", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.showDocument(fileUrl)
        }
    }

    inner class SaveCommand : ViewCommand<LibraryPdfView>("save", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.save()
        }
    }

    inner class ShowCopyProgressCommand(val start: Boolean) : ViewCommand<LibraryPdfView>("showCopyProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.showCopyProgress(start)
        }
    }

    inner class ShowCopyResultCommand(val success: Boolean) : ViewCommand<LibraryPdfView>("showCopyResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LibraryPdfView) {
            view.showCopyResult(success)
        }
    }
}
