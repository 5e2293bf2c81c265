/*
 * Shows a local PDF file in a PDFView under an indeterminate progress bar and lets the user share
 * it, with a Moxy DocumentPresenter driving both. load() forwards to the presenter, which answers
 * with showDocument to render a path; the share menu item calls the presenter, which answers with
 * share. The presenter is built from the url and project arguments and tagged by the url.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.github.barteksc.pdfviewer.PDFView
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.forms.presenter.DocumentPresenter
import com.fenrera.microblading.presentation.forms.view.DocumentView
import com.fenrera.microblading.ui.fragment.common.BaseLoadingFragment

import java.io.File

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class DocumentFragment : BaseLoadingFragment<PDFView>(), DocumentView {
    /**
     * The path becomes a content URI under the package name plus a fixed suffix; getUriForFile
     * throws IllegalArgumentException unless a provider with that authority is declared and its
     * paths cover the file.
     */
    override fun share(file: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.type = "application/pdf"
        share.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".com.vansuita.pickimage.provider",
                File(file)
            )
        )
        startActivity(share)
    }


    @InjectPresenter
    lateinit var documentPresenter: DocumentPresenter

    /**
     * The layout is built in code, and the bar and PDFView are stored in the base class's
     * progressBar and contentView, which showDocument reads back.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AnkoContext.create(activity, this).linearLayout() {
            backgroundResource = R.color.material_grey_100
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
            horizontalProgressBar() {
                isIndeterminate = true
                progressBar = this
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            }

            ankoView({ PDFView(it, null) }, 0) {
                backgroundResource = R.color.material_grey_100
                contentView = this
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            }

        }

    override fun load() {
        documentPresenter.load()
    }

    override fun showDocument(fileUrl: String) {
        // Nothing happens if the view is not built yet; the load() at the end is the PDF
        // configurator's, not this fragment's, and without it nothing renders.
        contentView?.fromFile(File(fileUrl))?.apply {
            enableSwipe(true)
            enableAntialiasing(true)
            spacing(16)
            load()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the share item is consumed here; any other or null item falls through to super.
        item?.itemId?.takeIf { it == R.id.actionShare }?.let {
            documentPresenter.onShareClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.pdf_fragment, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * A missing url argument yields an empty tag, so every such fragment maps to one presenter.
     */
    @ProvidePresenterTag(presenterClass = DocumentPresenter::class)
    fun provideDocumentPresenterTag() = arguments.getString("viewPdf:url:tag") ?: ""

    @ProvidePresenter
    fun provideDocumentPresenter() = DocumentPresenter(
        arguments.getString("viewPdf:url:tag") ?: "",
        arguments.getString("viewPdf:project:tag") ?: ""
    )
}
