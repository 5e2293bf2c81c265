/*
 * Renders a form into a printable page by building Android views in code and appending them to
 * pdfPagesView from the inflated create_pdf_fragment layout. Each PdfMvpView callback creates one
 * kind of element, such as a title, a label and value line, a checkbox row, an image or a blank
 * spacer. It hands that element to pdfPagesView through addTitle, addLogoToPage or addViewToPage,
 * so elements appear in the order the callbacks arrive. The title carries the fixed id TITLE_ID,
 * which the logo's constraint points at. Sizes are raw pixels, except the logo's top margin, which
 * goes through toDp.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.squareup.picasso.Picasso
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.forms.view.PdfMvpView
import com.fenrera.microblading.utils.toDp

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.create_pdf_fragment.pdfPagesView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import moxy.MvpFragment

import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView

/**
 * Declared open, so subclasses inherit these builders; as the Moxy view for PdfMvpView, it lets
 * the caller of these callbacks decide the order of elements on the page.
 */
open class PdfMvpFragment : MvpFragment(), PdfMvpView{

    // View id of the title, the logo is placed below it
    val TITLE_ID = 19586

    /**
     * Uses the nullable-parameter signature of the platform Fragment; with a null inflater nothing
     * is inflated and null is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        return inflater?.inflate(R.layout.create_pdf_fragment, container, false)
    }

    /**
     * Centers the bold 16 px title horizontally by pinning both its start and its end to the
     * parent. It takes TITLE_ID so that logoFromNetwork can place the logo below it. The two
     * padding() calls then add 32 px of blank space through addViewToPage.
     */
    override fun title(title: String){
        pdfPagesView.apply {
            val textView = TextView(activity)
            textView.apply {
                id = TITLE_ID
                text = title
                setTextColor(Color.BLACK)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 16F)
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                (layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                    ConstraintLayout.LayoutParams.PARENT_ID
                (layoutParams as ConstraintLayout.LayoutParams).startToStart =
                    ConstraintLayout.LayoutParams.PARENT_ID
            }
            addTitle(textView)
            padding()
            padding()
        }
    }

    /**
     * Appends a full-width, bold, black 12 px line of text; the resource-based text() overload
     * funnels into this one, which overrides nothing.
     */
    fun text(text: String){
        pdfPagesView.apply {
            val textView = TextView(activity)
            textView.apply {
                this.text = text
                setTextSize(TypedValue.COMPLEX_UNIT_PX, 12F)
                setTextColor(Color.BLACK)
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            addViewToPage(textView)
        }
    }

    override fun text(@StringRes textRes: Int, value: String?){
        // capitalize() only upper-cases the first character of the resource string. A null value
        // yields the label alone, with no colon.
        val text: String = getString(textRes).capitalize() + if (value != null) ": $value" else ""
        // For a resource reading "age" and a value of "42", the line becomes "Age: 42"; an empty
        // value string still adds the colon.
        text(text)

    }

    /**
     * The 120 by 120 px view is pinned to the parent's end, under the view carrying TITLE_ID. It
     * is attached at once by addLogoToPage and stays empty until the download finishes.
     */
    override fun logoFromNetwork(photo: String){
        pdfPagesView.apply {
            val logo = ImageView(activity)

            logo.apply {
                layoutParams = ConstraintLayout.LayoutParams(120, 120)

                (layoutParams as ConstraintLayout.LayoutParams).endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                (layoutParams as ConstraintLayout.LayoutParams).topToBottom = TITLE_ID
                (layoutParams as ConstraintLayout.LayoutParams).topMargin = toDp(8, activity.applicationContext)

                // Picasso's get() blocks, so the download runs on the IO dispatcher. The bitmap is
                // applied later on the UI thread, and the logo is already attached to the page by
                // then. A logo that can't be downloaded is left out.
                CoroutineScope(Dispatchers.IO).launch {
                    val bitmap = try {
                        // Every "http:" in the string becomes "https:", not only a leading scheme;
                        // a new Picasso instance is built on each call.
                        Picasso.Builder(logo.context).build().load(
                                photo.replace("http:", "https:")
                        ).get()
                    } catch (e: IOException) {
                        return@launch
                    }
                    var width = bitmap.width
                    var height = bitmap.height

                    val maxDimension = 250

                    // Fit the longer side into maxDimension, keeping the aspect ratio
                    if(width > height) {
                        // A 1000 by 500 bitmap becomes 250 by 125; multiplying before the integer
                        // division keeps precision. Smaller images are enlarged, so 100 by 50 also
                        // becomes 250 by 125.
                        height = height * maxDimension / width
                        width = maxDimension
                    } else {
                        // Square bitmaps take this branch, so 400 by 400 becomes 250 by 250; a 300
                        // by 600 bitmap becomes 125 by 250.
                        width = width * maxDimension / height
                        height = maxDimension
                    }

                    // View mutation must happen on the main thread. Activity is read when this
                    // runs, after the download, not when the coroutine starts; a detached
                    // fragment gets no logo.
                    activity?.runOnUiThread {
                        // The 250 px result is shown in the 120 px view, where FIT_START shrinks
                        // it to fit, keeps its ratio and aligns it to the top-start corner; false
                        // skips bilinear filtering while resizing.
                        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
                        setImageBitmap(scaledBitmap)
                        scaleType = ImageView.ScaleType.FIT_START
                    }
                }
            }
            addLogoToPage(logo)
        }
    }

    /**
     * Decodes the file at the given path synchronously on the calling thread and shows it in a 250
     * by 250 px view, using the same longer-side scaling as the logo.
     */
    override fun photo(photo: String){
        pdfPagesView.apply {
            val imageView = ImageView(activity)
            imageView.apply {
                val maxDimension = 250
                layoutParams = LinearLayout.LayoutParams(maxDimension, maxDimension)
                val bitmap = BitmapFactory.decodeFile(photo)
                var width = bitmap.width
                var height = bitmap.height

                // Fit the longer side into maxDimension, keeping the aspect ratio
                if(width > height) {
                    height = height * maxDimension / width
                    width = maxDimension
                } else {
                    width = width * maxDimension / height
                    height = maxDimension
                }

                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
                setImageBitmap(scaledBitmap)

                scaleType = ImageView.ScaleType.FIT_START
            }
            addViewToPage(imageView)
        }
    }

    /**
     * Loads the signature file by URI into a 250 by 100 px box; FIT_CENTER keeps its ratio and
     * centers it, so wide and tall signatures both fit without cropping.
     */
    override fun signature(signature: String){
        pdfPagesView.apply {
            val signatureImageView = ImageView(activity)
            signatureImageView.apply {
                layoutParams = LinearLayout.LayoutParams(250, 100)
                setImageURI(Uri.fromFile(File(signature)))
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            addViewToPage(signatureImageView)
        }
    }

    /**
     * A full-width empty view 16 px high serves as vertical space between elements; title() adds
     * two of them in a row.
     */
    override fun padding(){
        pdfPagesView.apply {
            val paddingView = View(activity)
            paddingView.apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    16
                )
            }
            addViewToPage(paddingView)
        }
    }

    /**
     * Builds a horizontal row with an 18 by 18 px checked or unchecked icon, then a column holding
     * the title in normal weight above the text in bold. Anko's imageView, linearLayout and
     * textView each create a view and add it to the layout they are called inside, so the nesting
     * of the blocks mirrors the nesting of the views.
     */
    override fun checkbox(title: String, text: String, checked: Boolean){
        pdfPagesView.apply {
            LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                imageView {
                    if(checked) setImageResource(R.drawable.checkmark)
                    else setImageResource(R.drawable.uncheckmark)
                    layoutParams = LinearLayout.LayoutParams(18, 18)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                linearLayout {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // horizontalMargin sets both the left and right margins, leaving 16 px
                        // between the icon and the column.
                        horizontalMargin = 16
                    }
                    textView(title){
                        typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12F)
                        setTextColor(Color.BLACK)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }

                    // The signer line is added only when text is present.
                    if(text != null) textView(text){
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 12F)
                        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                        setTextColor(Color.BLACK)
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        padding()
                    }
                }
                // Here this is the row. addViewToPage resolves to pdfPagesView from the outer
                // apply, since LinearLayout has no such method, and the row is added only after
                // all its children are built.
                addViewToPage(this)
            }
        }
    }


}
