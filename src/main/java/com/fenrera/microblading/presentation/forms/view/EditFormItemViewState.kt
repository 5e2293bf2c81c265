/*
 * Keeps the latest showItem and saving calls and forwards them to every attached EditFormItemView.
 * Each call is wrapped in a command whose AddToEndSingleStrategy drops any earlier queued command
 * of the same class. A view attached later therefore gets only the last item and the last saving
 * flag.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.FormItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `EditFormItemView$$State`: MvpViewState<EditFormItemView>(), EditFormItemView{
    inner class ShowItemCommand(
        val item: FormItem
    ): ViewCommand<EditFormItemView>(
        "showItem",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EditFormItemView) {
            view.showItem(item)
        }
    }

    override fun showItem(item: FormItem) {
        val command = ShowItemCommand(item)
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showItem(item)
        }

        viewCommands.afterApply(command)
    }

    inner class SavingCommand(
        val visible: Boolean
    ): ViewCommand<EditFormItemView>(
        "saving",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: EditFormItemView) {
            view.saving(visible)
        }
    }

    override fun saving(visible: Boolean) {
        val command = SavingCommand(visible)
        // saving(true) followed by saving(false) leaves only the false command queued, so a view
        // that attaches after saving has ended shows no indicator.
        viewCommands.beforeApply(command)


        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.saving(visible)
        }

        viewCommands.afterApply(command)
    }
}
