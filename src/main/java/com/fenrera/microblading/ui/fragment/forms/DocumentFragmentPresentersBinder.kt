/*
 * Connects DocumentFragment's documentPresenter field to Moxy through a single PresenterField.
 * That field asks the fragment for the presenter and its tag, then writes the resulting presenter
 * back into the field.
 */
package com.fenrera.microblading.ui.fragment.forms

import com.fenrera.microblading.presentation.forms.presenter.DocumentPresenter

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `DocumentFragment$$PresentersBinder` : PresenterBinder<DocumentFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DocumentFragment>> =
        ArrayList<PresenterField<in DocumentFragment>>(1).apply {
            add(DocumentPresenterBinder())
        }

    open inner class DocumentPresenterBinder : PresenterField<DocumentFragment>(
        "documentPresenter",
        null,
        DocumentPresenter::class.java
    ) {
        /**
         * A null target or presenter leaves the field untouched; a presenter of another type
         * throws ClassCastException.
         */
        override fun bind(target: DocumentFragment?, presenter: MvpPresenter<*>?) =
            target?.let {
                presenter?.let { presenter ->
                    it.documentPresenter = presenter as DocumentPresenter
                }

            } ?: Unit

        /**
         * A null fragment throws NullPointerException here and in getTag.
         */
        override fun providePresenter(delegateTarget: DocumentFragment?): MvpPresenter<*> =
            delegateTarget!!.provideDocumentPresenter()

        override fun getTag(target: DocumentFragment?): String =
            target!!.provideDocumentPresenterTag()

    }
}
