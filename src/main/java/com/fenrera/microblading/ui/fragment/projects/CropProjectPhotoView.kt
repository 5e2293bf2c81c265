/*
 * Defines the commands the crop presenter sends to its view, each with a Moxy strategy for
 * replaying it.
 */
package com.fenrera.microblading.ui.fragment.projects

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CropProjectPhotoView : MvpView {
    /**
     * Only the latest show and the latest rotate are kept, and they are replayed to a view that
     * attaches again.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun show(uri: Uri)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun rotate(degree: Int)

    /**
     * The crop commands run once and are not replayed to a recreated view.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startCrop()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun cropComplete()
}
