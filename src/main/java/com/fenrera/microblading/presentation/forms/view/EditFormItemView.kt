/*
 * Declares the view for editing one form item: it shows the item and toggles a saving indicator,
 * and both calls are kept for replay to views attached later.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.domain.documents.model.FormItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface EditFormItemView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItem(item: FormItem)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun saving(visible: Boolean)
}
