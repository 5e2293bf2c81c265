/*
 * Stacks A4 pages vertically and flows content across them. It starts with one page. addViewToPage
 * opens a new page whenever the last page cannot fit the next view, and the container measures as
 * one page height per page.
 */
package com.fenrera.microblading.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fenrera.microblading.utils.getChildViews

class PdfPagesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    companion object {
        val A4_HEIGHT = 842
        val A4_WIDTH = 595
    }


    init {

        orientation = LinearLayout.VERTICAL
        addView(PdfPageView(context))
    }

    /**
     * Rebuilt from the current children on every access, so newly added pages appear at once.
     */
    val pages: List<PdfPageView>
        get() = getChildViews().filterIsInstance<PdfPageView>()


    fun addViewToPage(child: View) {
        // The view is still placed on the fresh page even if it is taller than an empty page.
        if (!pages.last().isFitted(child)) {
            addView(PdfPageView(context))
        }
        pages.last().clientInfoLinearLayout.addView(child)

    }


    /**
     * Logo and title go onto the first page itself, outside its inner list, so they do not reduce
     * that page's measured space.
     */
    fun addLogoToPage(child: View) {
        pages.first().addView(child)
    }

    fun addTitle(child: View) {
        pages.first().addView(child)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(A4_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(A4_HEIGHT * pages.size, View.MeasureSpec.EXACTLY))
    }
}
