/*
 * Declares the commands sent to a view that lists UIForm items; by default each command keeps only
 * its latest call for replay to a reattached view.
 */
package com.fenrera.microblading.presentation.forms.view

import com.fenrera.microblading.presentation.common.LoadingView
import com.fenrera.microblading.presentation.forms.model.UIForm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ChooseFormsView : LoadingView {

    fun showForms(forms: List<UIForm>)

    fun showSubmitFormType()
}
