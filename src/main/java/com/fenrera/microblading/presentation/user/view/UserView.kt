/*
 * Declares what a user presenter can show: profile data, errors, saving state, template button
 * text and a new logo, plus loading from LoadingView. Moxy keeps the latest call of each method
 * for replay, except showSuccess.
 */
package com.fenrera.microblading.presentation.user.view

import android.net.Uri

import com.fenrera.microblading.domain.user.model.User
import com.fenrera.microblading.presentation.common.LoadingView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UserView : MvpView, LoadingView {
    fun showUserInfo(user: User)
    fun showError(error: String)
    /**
     * SkipStrategy keeps no copy, so a view attached after the call never sees the success signal.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSuccess()
    fun showSaving(isSaving: Boolean)
    fun showNewTemplateButtonText(text: String)
    fun showNewLogoImage(logoPath: Uri)
}
