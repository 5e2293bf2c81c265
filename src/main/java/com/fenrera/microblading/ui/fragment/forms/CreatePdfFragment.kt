/*
 * Draws the pages held by PdfPagesView into an Android PdfDocument on an IO coroutine, writes it
 * to the app's external files directory, then hands the file path to the presenter. The presenter
 * is keyed by the form id from the arguments, so each form gets its own CreatePdfPresenter.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.graphics.pdf.PdfDocument
import android.view.View
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.forms.presenter.CreatePdfPresenter
import com.fenrera.microblading.presentation.forms.view.CreatePdfView
import com.fenrera.microblading.ui.view.PdfPagesView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class CreatePdfFragment : PdfMvpFragment(), CreatePdfView {

    @InjectPresenter
    lateinit var presenter: CreatePdfPresenter

    override fun save(fileName: String) {
        CoroutineScope(Dispatchers.IO).launch {

            delay(1000)
            // A screen left meanwhile writes nothing; its next view gets save again from the view
            // state.
            val activity = activity ?: return@launch

            // For example, fileName "form.pdf" becomes the external files directory, then the
            // separator, then "form.pdf".
            val path = StringBuilder()
                .append(activity.getExternalFilesDir(null)?.path)
                .append(File.separator)
                .append(fileName)
                .toString()

            val document = PdfDocument()

            // If the pages view cannot be found, the empty document is closed and nothing is
            // written.
            val pages = (view?.findViewById<View>(R.id.pdfPagesView) as? PdfPagesView)?.pages
                ?: return@launch document.close()

            // Each page group gets one A4-sized page numbered by its index and draws itself onto
            // that page's canvas.
            pages.forEachIndexed { index, group ->
                val pageInfo = PdfDocument.PageInfo.Builder(PdfPagesView.A4_WIDTH, PdfPagesView.A4_HEIGHT, index).create()
                val page = document.startPage(pageInfo)
                val canvas = page.canvas
                group.draw(canvas)
                document.finishPage(page)
            }

            // use closes the stream after writeTo. The document itself is closed on the next line.
            FileOutputStream(File(path)).use { document.writeTo(it) }
            document.close()

            // The coroutine runs on an IO thread, so it switches to the UI thread before calling
            // the presenter.
            activity.runOnUiThread { presenter.onDocumentCreated(path) }
        }
    }

    /**
     * For example, form id 7 gives the tag "7create:viewPdf". Recreating the screen for the same
     * form reuses its presenter, while other forms get their own.
     */
    @ProvidePresenterTag(presenterClass = CreatePdfPresenter::class)
    fun providePresenterTag() = "${arguments.getInt(
        "form:id"
    )}create:viewPdf"

    @ProvidePresenter
    fun providePresenter() = CreatePdfPresenter(arguments.getInt(
        "form:id"
    ))

}
