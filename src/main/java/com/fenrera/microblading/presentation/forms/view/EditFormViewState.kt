/*
 * Records EditFormView calls and forwards each one to every attached view. All methods follow one
 * order: build a command holding the arguments, apply its strategy to the viewCommands queue, stop
 * if no view is attached, call each view, then finish the strategy. The four display calls use
 * AddToEndSingleStrategy, so the queue holds at most one command per class, and a restored view
 * gets its headline, language, items and allow-user flag back. The language dialog is delivered
 * once and then dropped.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.Language
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EditFormView$$State`: MvpViewState<EditFormView>(), EditFormView {

    inner class ShowHeadlineCommand(val headline: String?): ViewCommand<EditFormView>(
        "showHeadline",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: EditFormView) {
            view.showHeadline(headline)
        }
    }

    override fun showHeadline(headline: String?) {
        val command = ShowHeadlineCommand(headline)
        // A null headline is queued like any other value: showHeadline(null) after
        // showHeadline("A") replaces the "A" command, so a reattached view receives null.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showHeadline(headline)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLanguageCommand(val language: String?): ViewCommand<EditFormView>(
        "showLanguage",
        AddToEndSingleStrategy::class.java
    ){
        override fun apply(view: EditFormView) {
            view.showLanguage(language)
        }
    }

    override fun showLanguage(language: String?) {
        val command = ShowLanguageCommand(language)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLanguage(language)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFormItemsCommand(
        val items: List<FormItem>
    ): ViewCommand<EditFormView>(
        "showFormItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EditFormView) {
            view.showFormItems(items)
        }
    }

    override fun showFormItems(items: List<FormItem>) {
        // The command keeps the same list object it was given, without copying it, and replays
        // that object to later views.
        val command = ShowFormItemsCommand(items)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFormItems(items)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAllowUserCommand(val allowUserId: Boolean): ViewCommand<EditFormView>(
        "showAllowUser",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EditFormView) {
            view.showAllowUser(allowUserId)
        }
    }

    override fun showAllowUser(allowUserId: Boolean) {
        val command = ShowAllowUserCommand(allowUserId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAllowUser(allowUserId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLanguageDialogCommand(val languages: List<Language>): ViewCommand<EditFormView>(
        "showLanguageDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: EditFormView) {
            view.showLanguageDialog(languages)
        }
    }

    override fun showLanguageDialog(languages: List<Language>) {
        val command = ShowLanguageDialogCommand(languages)
        // With no view attached, the dialog command stays queued and opens when a view attaches.
        // Once a view has run it, afterApply removes it so the dialog is not shown again.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLanguageDialog(languages)
        }

        viewCommands.afterApply(command)
    }
}
