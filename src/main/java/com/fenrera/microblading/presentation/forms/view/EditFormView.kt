/*
 * Declares the form editing view. The headline, the language text, the item list and the
 * allow-user flag are kept as state for views attached later. The language picker receives the
 * Language choices and opens only once per request.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.FormItem
import com.fenrera.microblading.domain.documents.model.Language
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EditFormView: MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showHeadline(headline: String?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLanguage(language: String?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFormItems(items: List<FormItem>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAllowUser(allowUserId: Boolean)
    /**
     * The picker is one-shot, so a view that is recreated after the dialog was shown does not open
     * it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLanguageDialog(languages: List<Language>)
}
