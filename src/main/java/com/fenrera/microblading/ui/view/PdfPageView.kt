/*
 * A single fixed-size A4 page used by PdfPagesView. Content goes into a white, vertical inner
 * LinearLayout. isFitted decides whether another view still fits by comparing the page height left
 * after padding with the heights the inner layout's children have already taken.
 */
package com.fenrera.microblading.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrera.microblading.R
import android.widget.LinearLayout
import org.jetbrains.anko.backgroundResource

class PdfPageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only children of this layout count toward size. Views added straight to the page are not
     * counted.
     */
    val clientInfoLinearLayout = LinearLayout(context)

    init {
        addView(clientInfoLinearLayout)
        clientInfoLinearLayout.orientation = LinearLayout.VERTICAL
        clientInfoLinearLayout.backgroundResource = R.color.white
        clientInfoLinearLayout.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        (clientInfoLinearLayout.layoutParams as ConstraintLayout.LayoutParams).startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        (clientInfoLinearLayout.layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        // With 55 on every side, the usable area is 595-110 = 485 wide and 842-110 = 732 tall.
        setPadding(55, 55, 55, 55)
    }

    /**
     * Ignores the parent's constraints, so the page always measures exactly A4_WIDTH by A4_HEIGHT.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(PdfPagesView.A4_WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(PdfPagesView.A4_HEIGHT, View.MeasureSpec.EXACTLY))
    }

    fun isFitted(view: View): Boolean {

        view.measure(
                View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(view.layoutParams.height, View.MeasureSpec.AT_MOST)
        )

        "${view.javaClass.simpleName} Measured:${view.measuredHeight} Height:${view.height}"

        // If the existing children total 600 and the candidate measures 100, then 700 <= 732 and
        // the view fits. A candidate of 150 gives 750, so it does not fit.
        return view.measuredHeight + size <= availableHeight
    }

    val availableHeight
        get() = PdfPagesView.A4_HEIGHT - (paddingBottom + paddingTop)

    val availableWidth
        get() = PdfPagesView.A4_WIDTH - (paddingLeft + paddingRight)

    /**
     * Uses each child's measuredHeight from earlier measure passes. A child that has never been
     * measured counts as 0.
     */
    val size
        get() = (0 until clientInfoLinearLayout.childCount).map { clientInfoLinearLayout.getChildAt(it).measuredHeight }.sum()

}
