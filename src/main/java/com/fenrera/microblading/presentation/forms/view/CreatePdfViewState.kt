/*
 * Replays the steps that build a PDF to any attached CreatePdfView and keeps them in viewCommands,
 * so a view attached later receives the same sequence. Every override first lets the command's
 * strategy edit the queue and returns early when no view is attached. Otherwise it calls each view
 * before afterApply, so a call made while detached is still recorded.
 */
package com.fenrera.microblading.presentation.forms.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy

/**
 * Each PDF building step is a separate command; AddToEndStrategy keeps every call in order, so a
 * re-attached view rebuilds the whole document. Only save keeps its latest call.
 */
class `CreatePdfView$$State` : MvpViewState<CreatePdfView>(), CreatePdfView {
    /**
     * AddToEndSingleStrategy drops the old SaveCommand and appends the new one, so save sits after
     * every step queued before it: title, text, save("a"), photo, then save("b") leaves [title,
     * text, photo, save("b")], and replay calls save once, with "b", after photo.
     */
    override fun save(fileName: String) {
        val command: ViewCommand<CreatePdfView> = SaveCommand(fileName)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.save(fileName)
        }

        viewCommands.afterApply(command)
    }
    
    inner class SaveCommand(val fileName: String) : ViewCommand<CreatePdfView>("save", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.save(fileName)
        }
        
    }

    /**
     * Two title calls keep both TitleCommands, and replay calls title twice in the original order;
     * nothing in this class removes a layout command, so the queue grows with each step.
     */
    override fun title(title: String) {
        val command: ViewCommand<CreatePdfView> = TitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.title(title)
        }

        viewCommands.afterApply(command)
    }
    
    inner class TitleCommand(val title: String) : ViewCommand<CreatePdfView>("title", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.title(title)
        }
        
    }

    /**
     * textRes and the nullable value are stored as given and passed back unchanged on replay, null
     * included.
     */
    override fun text(textRes: Int, value: String?) {
        val command: ViewCommand<CreatePdfView> = TextCommand(textRes, value)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.text(textRes, value)
        }

        viewCommands.afterApply(command)
    }
    
    inner class TextCommand(val textRes: Int, val value: String?) : ViewCommand<CreatePdfView>("text", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.text(textRes, value)
        }
        
    }

    override fun checkbox(title: String, text: String, checked: Boolean) {
        val command: ViewCommand<CreatePdfView> = CheckboxCommand(title, text, checked)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkbox(title, text, checked)
        }

        viewCommands.afterApply(command)
    }
    
    inner class CheckboxCommand(val title: String, val text: String, val checked: Boolean) : ViewCommand<CreatePdfView>("checkbox", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.checkbox(title, text, checked)
        }
        
    }

    /**
     * Like the other layout steps, a signature or photo added while no view is attached is queued
     * and reaches a view only when one attaches, at its place in the sequence.
     */
    override fun signature(signature: String) {
        val command: ViewCommand<CreatePdfView> = SignatureCommand(signature)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.signature(signature)
        }

        viewCommands.afterApply(command)
    }
    
    inner class SignatureCommand(val signature: String) : ViewCommand<CreatePdfView>("signature", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.signature(signature)
        }
        
    }

    override fun photo(photo: String) {
        val command: ViewCommand<CreatePdfView> = PhotoCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.photo(photo)
        }

        viewCommands.afterApply(command)
    }
    
    inner class PhotoCommand(val photo: String) : ViewCommand<CreatePdfView>("photo", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.photo(photo)
        }
        
    }

    /**
     * padding takes no arguments, so each call is an identical PaddingCommand, and all of them are
     * kept: three calls replay as three padding calls.
     */
    override fun padding() {
        val command: ViewCommand<CreatePdfView> = PaddingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.padding()
        }

        viewCommands.afterApply(command)
    }
    
    inner class PaddingCommand : ViewCommand<CreatePdfView>("padding", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.padding()
        }
        
    }

    /**
     * Only the photo string given here is queued; replay passes that same string again rather than
     * anything the view produced from it.
     */
    override fun logoFromNetwork(photo: String) {
        val command: ViewCommand<CreatePdfView> = LogoFromNetworkCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.logoFromNetwork(photo)
        }

        viewCommands.afterApply(command)
    }
    
    inner class LogoFromNetworkCommand(val photo: String) : ViewCommand<CreatePdfView>("logoFromNetwork", AddToEndStrategy::class.java) {
        override fun apply(view: CreatePdfView) {
            view.logoFromNetwork(photo)
        }
        
    }


}
