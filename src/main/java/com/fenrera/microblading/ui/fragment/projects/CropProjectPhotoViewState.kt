/*
 * Records each view command and forwards it to every attached view, so Moxy can replay commands to
 * views that attach later. Each method wraps its arguments in a command and registers it with the
 * queue. It then calls the attached views directly and reports the command as applied, so that its
 * strategy can keep it or drop it.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CropProjectPhotoView$$State` : MvpViewState<CropProjectPhotoView>(),
    CropProjectPhotoView {

    override fun show(uri: Uri) {
        val currentCommand = ShowCommand(uri)
        // The command is registered before the view check, so when no view is attached it stays
        // queued and is applied once a view attaches.
        viewCommands.beforeApply(currentCommand)

        if (views.isNullOrEmpty()) return

        for (view in views) {
            view.show(uri)
        }

        // For one-execution commands this removes them from the queue, while show and rotate stay
        // queued.
        viewCommands.afterApply(currentCommand)
    }

    override fun rotate(degree: Int) {
        val currentCommand = RotateCommand(degree)
        viewCommands.beforeApply(currentCommand)

        if (views.isNullOrEmpty()) return

        for (view in views) {
            view.rotate(degree)
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun startCrop() {
        val currentCommand = StartCropCommand()
        viewCommands.beforeApply(currentCommand)

        if (views.isNullOrEmpty()) return

        for (view in views) {
            view.startCrop()
        }

        viewCommands.afterApply(currentCommand)
    }

    override fun cropComplete() {
        val currentCommand = CropCompleteCommand()
        viewCommands.beforeApply(currentCommand)

        if (views.isNullOrEmpty()) return

        for (view in views) {
            view.cropComplete()
        }

        viewCommands.afterApply(currentCommand)
    }

    /**
     * The "rotate" tag lets a newer rotate replace the queued one: rotate(90) and then rotate(180)
     * while detached replays only 180.
     */
    inner class RotateCommand(val degrees: Int) : ViewCommand<CropProjectPhotoView>("rotate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CropProjectPhotoView) {
            view.rotate(degrees)
        }
    }

    inner class ShowCommand(val uri: Uri) : ViewCommand<CropProjectPhotoView>("show", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CropProjectPhotoView) {
            view.show(uri)
        }
    }

    inner class StartCropCommand() : ViewCommand<CropProjectPhotoView>("startCrop", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CropProjectPhotoView) {
            view.startCrop()
        }
    }

    inner class CropCompleteCommand() : ViewCommand<CropProjectPhotoView>("cropComplete", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CropProjectPhotoView) {
            view.cropComplete()
        }
    }

}
