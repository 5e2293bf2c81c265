/*
 * Shows a library form as a PDF and offers an add action from the menu. Its presenter is keyed by
 * the lib:form:id argument and drives showDocument, showCopyProgress and showCopyResult. Until
 * showDocument runs, a spinner shows and the viewer stays hidden. save draws the pages of a
 * PdfPagesView into a temporary PDF in the app's external files folder and passes the path to
 * presenter.onDocumentCreated.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.app.ProgressDialog
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.forms.presenter.LibraryPdfPresenter
import com.fenrera.microblading.presentation.forms.view.LibraryPdfView
import com.fenrera.microblading.ui.view.PdfPagesView
import com.fenrera.microblading.ui.view.utils.gone
import com.fenrera.microblading.ui.view.utils.invisible
import com.fenrera.microblading.ui.view.utils.visible
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag
import org.jetbrains.anko.indeterminateProgressDialog

class LibraryPdfFragment : PdfMvpFragment(),
                           LibraryPdfView {

    /**
     * Keeps the last result message so the next one can dismiss it first.
     */
    private var snackbar: Snackbar? = null
    /**
     * The wait dialog, which each showCopyProgress call replaces or closes.
     */
    private var alertDialog: ProgressDialog? = null

    @InjectPresenter
    lateinit var presenter: LibraryPdfPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the add item from library_pdf_fragment would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?,
                                     inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu,
                                  inflater)
        inflater?.inflate(R.menu.library_pdf_fragment,
                          menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The add click is consumed here; other items go to the superclass.
            R.id.actionAdd -> {
                presenter.onAddClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showDocument(fileUrl: String) {

        // Swaps the loading state for the viewer; scrollView becomes gone here, not just invisible
        // as at start.
        gone(view?.findViewById<View>(R.id.progressBar))
        gone(view?.findViewById<View>(R.id.scrollView))
        // fileUrl is opened as a local file path; spacing(16) sets the gap between pages.
        visible(view?.findViewById<View>(R.id.pdfViewer))

        (view?.findViewById<View>(R.id.pdfViewer) as PDFView).fromFile(File(fileUrl))
                .enableSwipe(true)
                .enableAntialiasing(true)
                .spacing(16)
                .load()
    }

    override fun onViewCreated(view: View?,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view,
                            savedInstanceState)
        // Starting state: spinner on, scrollView hidden but still laid out, viewer removed until
        // showDocument.
        visible(this.view?.findViewById<View>(R.id.progressBar))
        invisible(this.view?.findViewById<View>(R.id.scrollView))
        gone(this.view?.findViewById<View>(R.id.pdfViewer))
    }

    override fun showCopyResult(success: Boolean) {
        // Only one message at a time. If the view no longer exists, snackbar becomes null and
        // nothing shows.
        snackbar?.dismiss()
        snackbar = view?.let {
            Snackbar.make(it,
                          getString(if (success) R.string.success else R.string.network_error),
                          Snackbar.LENGTH_LONG)
                .also { bar -> bar.show() }
                .also { it.show() }
        }
    }

    @ProvidePresenterTag(presenterClass = LibraryPdfPresenter::class)
    fun providePresenterTag(): String {
        // Joins the form id and a fixed suffix, so form 7 gives "7library:pdf" and each form gets
        // its own presenter; a missing id reads as 0.
        return "${arguments.getInt("lib:form:id")}library:pdf"
    }

    override fun showCopyProgress(show: Boolean) {
        // Any open dialog closes first, so show=false only closes it and show=true never stacks
        // two.
        alertDialog?.dismiss()
        if (show) {
            alertDialog =
                    activity.indeterminateProgressDialog(getString(R.string.please_wait),
                                                         getString(R.string.loading)) {
                        // The user cannot dismiss the dialog; only showCopyProgress(false) or a
                        // new call closes it.
                        setCancelable(false)
                        show()
                    }
        }
    }

    @ProvidePresenter
    fun providePresenter(): LibraryPdfPresenter {
        // Uses the same id as the tag, so the presenter and its tag refer to one form.
        return LibraryPdfPresenter(arguments.getInt("lib:form:id"))
    }

    override fun save() {
        // Runs on the main thread and pauses one second before the page views are read.
        MainScope().launch {
            delay(1000)
            // A screen left meanwhile writes nothing.
            val pdfPagesView = view?.findViewById<View>(R.id.pdfPagesView) as? PdfPagesView ?: return@launch
            // Every save writes the same temp_pdf.pdf and replaces the previous one.
            val path = "${activity.getExternalFilesDir(null)?.path}${File.separator}temp_pdf.pdf"
            val document = PdfDocument()

            val viewPages = pdfPagesView.pages
            // Makes one A4-sized page per view, numbered from 0 in view order. Each page must be
            // finished before the next one starts.
            viewPages.forEachIndexed { index, view ->
                val pageInfo = PdfDocument.PageInfo.Builder(PdfPagesView.A4_WIDTH,
                                                            PdfPagesView.A4_HEIGHT,
                                                            index).create()
                val pdfPage = document.startPage(pageInfo)
                view.draw(pdfPage.canvas)
                document.finishPage(pdfPage)
            }

            // use closes the stream once writeTo returns.
            FileOutputStream(File(path)).use { document.writeTo(it) }

            document.close()

            // The presenter gets the path only after the file is written and the document closed.
            presenter.onDocumentCreated(path)
        }
    }
}
