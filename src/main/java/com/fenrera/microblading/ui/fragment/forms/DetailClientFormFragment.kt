/*
 * Shows the details of one client form: its date, its note, a tappable card with the related
 * project preview, and a grid of the form's documents. All of these views are built in code by the
 * inner Anko component during onCreateView. A Moxy presenter, created from the integer stored
 * under the "DetailClientFormFragment" argument, pushes data in through showDetailForm,
 * showNoteDialog and the note-update results. User actions go the other way: the edit-note menu
 * item, the project card, document taps and delete confirmations each call a presenter method. The
 * lateinit view fields are assigned only while the UI is built, so presenter callbacks that touch
 * them depend on that having happened first.
 */
package com.fenrera.microblading.ui.fragment.forms

import android.Manifest
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.ClientForm
import com.fenrera.microblading.domain.documents.model.Document
import com.fenrera.microblading.presentation.forms.presenter.DetailClientFormPresenter
import com.fenrera.microblading.presentation.forms.view.DetailClientFormView
import com.fenrera.microblading.ui.activity.MainActivity
import com.fenrera.microblading.ui.adapter.DocumentsAdapter
import com.fenrera.microblading.ui.view.utils.attrToResource
import com.fenrera.microblading.ui.view.utils.onClick
import com.fenrera.microblading.ui.view.utils.textColorPrimary
import com.fenrera.microblading.utils.getSpanCount

import java.text.SimpleDateFormat

import moxy.MvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.customView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.nestedScrollView

class DetailClientFormFragment : MvpFragment(), DetailClientFormView {

    companion object {
        /**
         * One formatter is shared by every instance of the fragment. It prints the day, the full
         * month name and a four-digit year, for example "05 March 2021", with the month name taken
         * from the default locale.
         */
        private val sdf = SimpleDateFormat("dd MMMM yyyy")
    }

    /**
     * Moxy sets this field through the presenters binder. It either builds a presenter with
     * provideDetailClientFormPresenter or reuses one stored under the tag from
     * provideDetailClientFormPresenterTag.
     */
    @InjectPresenter
    lateinit var detailClientFormPresenter: DetailClientFormPresenter
    /**
     * The Anko builder in createView assigns this field, and likewise noteTextView and
     * recyclerView, from inside each view's own block; no id lookup is used.
     */
    lateinit var dateTextView: TextView
    lateinit var noteTextView: TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Unlike the other view fields, this one is found by id in onViewCreated, because the builder
     * gives the SimpleDraweeView an id instead of storing it.
     */
    lateinit var projectPreview: SimpleDraweeView
    /**
     * Holds the most recent document tap so that onDocClick can use it later, including when a
     * storage permission request comes between the tap and the opening.
     */
    lateinit var tappedDocument: Document

    /**
     * The snackbar needs an attached view, so if the fragment has no view at this point the
     * success message is dropped without notice.
     */
    override fun updateNoteSuccess() {
        view?.let {
            Snackbar.make(
                it,
                com.fenrera.microblading.R.string.success,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun updateNoteError() {
        view?.let {
            Snackbar.make(
                it,
                com.fenrera.microblading.R.string.network_error,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens a dialog with one EditText, filled with the current note, and a done button and a
     * cancel button.
     */
    override fun showNoteDialog(text: String) {
        // This is a nullable var because it is only assigned inside the customView lambda, and the
        // positive-button lambda reads it after the user has edited the text.
        var editText: EditText? = null
        alert {
            title = getString(R.string.note)
            customView {
                linearLayout {
                    editText = editText {
                        hint = "Note text"
                        setText(text)
                    }.lparams(matchParent, wrapContent) { margin = dip(16) }
                }
            }
            positiveButton(getString(R.string.done)) {
                // Sends the edited text to the presenter, or an empty string if the field was
                // never assigned; the presenter handles the save and later calls updateNoteSuccess
                // or updateNoteError.
                detailClientFormPresenter.onNoteText(editText?.text?.toString() ?: "")
            }
            negativeButton(getString(R.string.cancel)) {
                // Cancelling only closes the dialog, and nothing reaches the presenter.
                it.dismiss()
            }
        }.show()
    }

    /**
     * The tag is the form id as text, so 42 becomes "42", and Moxy uses it as the key for storing
     * and finding the presenter. A missing key makes Bundle.getInt return 0.
     */
    @ProvidePresenterTag(presenterClass = DetailClientFormPresenter::class)
    fun provideDetailClientFormPresenterTag(): String {
        return arguments.getInt("DetailClientFormFragment").toString()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned the Anko-built tree. The cast throws if nothing in
        // that tree has the projectPreview id.
        projectPreview = this.view?.findViewById<View>(R.id.projectPreview) as SimpleDraweeView
    }

    @ProvidePresenter
    fun provideDetailClientFormPresenter(): DetailClientFormPresenter {
        // Reads the same argument as the tag, so the presenter is built for the same form id it is
        // stored under.
        return DetailClientFormPresenter(arguments.getInt("DetailClientFormFragment"))
    }

    /**
     * The presenter calls this with a loaded form, and the method fills every view from it. The
     * views must already exist.
     */
    override fun showDetailForm(form: ClientForm) {
        (recyclerView.adapter as DocumentsAdapter).showDocuments(form.documents)
        // When the form has no project, no image is set and the preview keeps what it showed
        // before.
        form.project?.let {
            projectPreview.setImageURI(it.photoPreview)
        }
        // This replaces the "note" label text that the builder used as a placeholder.
        noteTextView.text = form.text
        dateTextView.text = sdf.format(form.created)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Building the view also assigns dateTextView, noteTextView and recyclerView as a side
        // effect.
        val ui = DetailClientFormFragmentUI()
        return ui.createView(AnkoContext.create(activity, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.detail_client_form, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the edit-note item is handled here. Every other item falls through to the default
        // handling.
        if (item?.itemId == R.id.editNote) {
            detailClientFormPresenter.onEditNoteClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    inner class DetailClientFormFragmentUI : AnkoComponent<DetailClientFormFragment> {
        /**
         * The NewApi warning is suppressed because the one newer-API call, stateListAnimator, is
         * behind the SDK_INT check below.
         */
        @SuppressLint("NewApi")
        override fun createView(ui: AnkoContext<DetailClientFormFragment>): View {
            return with(ui) {
                coordinatorLayout {
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                    nestedScrollView {
                        layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                        verticalLayout {
                            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                            dip(16).let { setPadding(it, it, it, it) }
                            textView {
                                textSize = 16f
                                textColor = textColorPrimary
                                //time
                                dateTextView = this
                            }.lparams(wrapContent, wrapContent) { bottomMargin = dip(8); horizontalMargin = dip(16) }
                            textView {
                                setText(R.string.note)
                                textSize = 16f
                                textColor = textColorPrimary
                                noteTextView = this
                            }.lparams(wrapContent, wrapContent) { horizontalMargin = dip(16) }
                            // Turning off clipping on this wrapper lets the card's elevation
                            // shadow draw outside the card's own bounds.
                            verticalLayout {
                                clipChildren = false
                                clipToPadding = false
                                cardView {
                                    // The presenter decides what happens when the project card is
                                    // tapped.
                                    onClick(true) { detailClientFormPresenter.onProjectClick() }
                                    // stateListAnimator only exists on API 21 and above, so older
                                    // devices keep a fixed elevation.
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        stateListAnimator =
                                                AnimatorInflater.loadStateListAnimator(context, R.animator.card_view_elevation)
                                    }
                                    setCardBackgroundColor(Color.WHITE)
                                    radius = 0f
                                    cardElevation = dip(2).toFloat()
                                    // Three layers are stacked here: the "add related project"
                                    // prompt at the bottom, the preview image filling the card
                                    // above it, and on top an empty layout whose selectable
                                    // background shows touch feedback over the image.
                                    relativeLayout {

                                        verticalLayout {
                                            gravity = Gravity.CENTER
                                            imageView(R.drawable.add_related_project) {

                                            }.lparams(wrapContent, wrapContent)
                                            textView {
                                                textSizeDimen = R.dimen.card_text_size
                                                textColor = textColorPrimary
                                                gravity = Gravity.CENTER_HORIZONTAL
                                                setText(R.string.add_related_project)
                                            }.lparams(matchParent, wrapContent) {
                                                topMargin = dip(16)
                                            }
                                        }.lparams(matchParent, matchParent) { centerInParent() }
                                        ankoView({ SimpleDraweeView(it) }, theme = 0) {
                                            // onViewCreated uses this id to find the preview and
                                            // store it in projectPreview.
                                            id = R.id.projectPreview
                                        }.lparams(matchParent, matchParent)
                                        linearLayout {
                                            //to highlight touch
                                            backgroundResource =
                                                attrToResource(context, R.attr.selectableItemBackground)
                                        }.lparams(matchParent, matchParent)
                                    }
                                }.lparams(
                                    dimen(R.dimen.card_width),
                                    dimen(R.dimen.card_height)
                                ) {
                                    margin = dip(16)
                                }
                            }.lparams {
                                width = matchParent
                                height = wrapContent
                            }
                            textView {
                                textSize = 16f
                                textColor = textColorPrimary
                                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                setText(R.string.forms)
                            }.lparams(wrapContent, wrapContent) {
                                verticalMargin = dip(16)
                                horizontalMargin = dip(16)
                            }
                            recyclerView {
                                // The column count comes from getSpanCount, which is given this
                                // fragment.
                                layoutManager = GridLayoutManager(ctx, getSpanCount(this@DetailClientFormFragment))

                                // The first callback handles a tap on a document. The second asks
                                // for confirmation before a delete.
                                adapter = DocumentsAdapter(
                                    {
                                        tappedDocument = it
                                        // The tapped document is stored before the check. If the
                                        // storage permission is granted, onDocClick runs right
                                        // away. If not, only the request is made, using
                                        // MainActivity's request code, and the result is delivered
                                        // to the activity rather than opening the document.
                                        if (ContextCompat.checkSelfPermission(
                                                activity,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            ) != PackageManager.PERMISSION_GRANTED
                                        )
                                            ActivityCompat.requestPermissions(
                                                activity,
                                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                                MainActivity.WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                                            )
                                        else onDocClick()
                                    },
                                    { document ->
                                        ctx.alert("Are you sure?", "Delete?") {
                                            // The presenter is told to delete only after the user
                                            // confirms.
                                            positiveButton("Delete") {
                                                detailClientFormPresenter.onDeleteDocumentClick(
                                                    document
                                                )
                                            }
                                            // Cancel does nothing beyond closing the dialog.
                                            negativeButton("Cancel") { }
                                        }.show()
                                    }
                                )
                                // Keeping this reference lets showDetailForm reach the
                                // DocumentsAdapter created above.
                                recyclerView = this
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Throws if called before any document was tapped, since tappedDocument is lateinit.
     */
    fun onDocClick() {
        // Opens whatever document was stored by the most recent tap, so a delayed call opens the
        // last document tapped.
        detailClientFormPresenter.onDocumentClick(tappedDocument)
    }

}
