/*
 * Supplies the view state object that Moxy uses for this presenter's view commands.
 */
package com.fenrera.microblading.ui.fragment.projects

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CropProjectPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CropProjectPhotoView$$State`()
}
