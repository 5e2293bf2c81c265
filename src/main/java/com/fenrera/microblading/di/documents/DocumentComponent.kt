/*
 * Declares the injection entry points that fill dependencies into the document-creation presenter,
 * its fragment and the PDF presenter.
 */
package com.fenrera.microblading.di.documents

import com.fenrera.microblading.presentation.forms.presenter.CreatePdfPresenter
import com.fenrera.microblading.presentation.forms.presenter.DocumentCreationPresenter
import com.fenrera.microblading.ui.fragment.forms.DocumentCreationFragment

interface DocumentComponent {

    fun inject(presenter: DocumentCreationPresenter)
    fun inject(fragment: DocumentCreationFragment)
    fun inject(presenter: CreatePdfPresenter)
}
