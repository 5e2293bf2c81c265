/*
 * Describes for Moxy how CropProjectPhotoFragment gets its one presenter. Creation goes through
 * the fragment's @ProvidePresenter method, the tag comes from its @ProvidePresenterTag method, and
 * bind writes the instance into cropProjectPhotoPresenter.
 */
package com.fenrera.microblading.ui.fragment.projects

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `CropProjectPhotoFragment$$PresentersBinder` : PresenterBinder<CropProjectPhotoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CropProjectPhotoFragment>> {
        val presenterBinders = ArrayList<PresenterField<in CropProjectPhotoFragment>>(1)
        presenterBinders.add(CropProjectPhotoPresenterBinder())
        return presenterBinders
    }

    inner class CropProjectPhotoPresenterBinder :
            PresenterField<CropProjectPhotoFragment>("cropProjectPhotoPresenter", null, CropProjectPhotoPresenter::class.java) {
        override fun bind(target: CropProjectPhotoFragment, presenter: MvpPresenter<*>) {
            target.cropProjectPhotoPresenter = presenter as CropProjectPhotoPresenter
        }

        override fun providePresenter(target: CropProjectPhotoFragment): MvpPresenter<*> {
            return target.provideCropProjectPhotoPresenter()
        }

        /**
         * Overriding getTag keys the presenter by the photo uri. Fragments opened for the same uri
         * share a presenter, while different uris get separate ones.
         */
        override fun getTag(target: CropProjectPhotoFragment): String {
            return target.provideCropProjectPhotoPresenterTag()
        }
    }
}
