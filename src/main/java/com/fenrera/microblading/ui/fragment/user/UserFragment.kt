/*
 * Builds and runs a user profile screen: a scrolling form with salon, address, email and phone
 * fields, a tappable logo, a swipeable list of forms, plan and form-count figures, and a logout
 * button. The whole view tree is built in code in onCreateView. That method also assigns the
 * lateinit view fields and the forms adapter, so any view callback from the two presenters must
 * come after it. UserPresenter fills and saves the profile and handles the logo and logout, while
 * UserFormsPresenter feeds the forms list and its delete-and-undo flow. One snackbar field is
 * shared by the removal, success and saving paths, so whichever snackbar was stored last is the
 * one a later dismiss acts on.
 */
package com.fenrera.microblading.ui.fragment.user

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager
import com.jakewharton.rxbinding2.widget.textChanges
import com.fenrera.microblading.R
import com.fenrera.microblading.domain.documents.model.Form
import com.fenrera.microblading.domain.user.model.User
import com.fenrera.microblading.presentation.user.view.UserFormsView
import com.fenrera.microblading.presentation.user.view.UserView
import com.fenrera.microblading.presentation.user.presenter.UserFormsPresenter
import com.fenrera.microblading.presentation.user.presenter.UserPresenter
import com.fenrera.microblading.ui.adapter.FormsAdapter
import com.fenrera.microblading.ui.fragment.common.BaseLoadingFragment
import com.fenrera.microblading.ui.view.utils.TextRow
import com.fenrera.microblading.ui.view.utils.bindTo
import com.fenrera.microblading.ui.view.utils.getTextColorPrimary
import com.fenrera.microblading.ui.view.utils.isValidEmailAddress
import com.fenrera.microblading.ui.view.utils.onClick

import moxy.presenter.InjectPresenter

import org.jetbrains.anko.UI
import org.jetbrains.anko.alert
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageView
import org.jetbrains.anko.view
import org.jetbrains.anko.horizontalProgressBar
import org.jetbrains.anko.themedButton

/**
 * Acts as the view for both UserPresenter and UserFormsPresenter, so callbacks from either
 * presenter arrive on this one fragment and touch the same view fields.
 */
class UserFragment : BaseLoadingFragment<View>(), UserView, UserFormsView {

    /**
     * Requires the fragment view to exist, because of view!!. The undo action forwards to
     * userFormsPresenter.undoDeleting(). The snackbar is kept in the shared field so that
     * hideItemRemoved or showSaving can dismiss it before it times out.
     */
    override fun showItemRemoved() {
        Snackbar.make(view!!, R.string.removed, Snackbar.LENGTH_LONG).run {
            show()
            setAction(R.string.undo, { userFormsPresenter.undoDeleting() })
            snackbar = this
        }
    }

    /**
     * The adapter owns the text of its template-library entry; this only passes along whatever
     * string the presenter supplies.
     */
    override fun showNewTemplateButtonText(text: String) {
        formsAdapter.setTemplateFormLibraryText(text)
    }

    /**
     * The list contents come entirely from UserFormsPresenter; the fragment keeps no copy of the
     * forms.
     */
    override fun showUserForms(forms: MutableIterable<Form>) {
        formsAdapter.showUserForms(forms)
    }

    /**
     * Unlike showItemRemoved, this tolerates a missing view. With no view nothing is shown and
     * snackbar becomes null, which drops the reference to any earlier snackbar without dismissing
     * it.
     */
    override fun showSuccess() {
        snackbar = view?.let {
            Snackbar.make(it, "Success", Snackbar.LENGTH_SHORT).apply { show() }
        }
    }

    /**
     * Used after an undo. The first value is passed as the position argument to addItem; when the
     * second value is null nothing is restored. For example, Pair(2, form) calls addItem(2, form).
     */
    override fun returnRemoved(toRemove: Pair<Int, Form?>) {
        toRemove.second?.let { formsAdapter.addItem(toRemove.first, it) }
    }

    /**
     * These view references are assigned only inside onCreateView. Reading any of them earlier
     * throws UninitializedPropertyAccessException, and that includes calls through views().
     */
    lateinit var salonInputLayout: TextInputLayout
    lateinit var addressInputLayout: TextInputLayout
    lateinit var emailInputLayout: TextInputLayout
    lateinit var phoneInputLayout: TextInputLayout
    lateinit var logoImageView: ImageView
    lateinit var planTextView: TextView
    lateinit var availableFormsTextView: TextView
    /**
     * Created in onCreateView from callbacks on userFormsPresenter, so that presenter must already
     * be set when the view is built.
     */
    lateinit var formsAdapter: FormsAdapter

    /**
     * The tag must match the one used in the presenter binder for this fragment, which is what
     * assigns this field.
     */
    @InjectPresenter(tag = "userforms:presenter") lateinit var userFormsPresenter: UserFormsPresenter

    /**
     * Dismisses whichever snackbar was stored last, which may be the success message rather than
     * the removal one. It does nothing when none is stored.
     */
    override fun hideItemRemoved() {
        snackbar?.dismiss()
    }

    /**
     * The retry hook delegates reloading entirely to userPresenter.
     */
    override fun load() {
        userPresenter.retryLoading()
    }

    /**
     * The tag must equal the one the presenter binder registers for UserPresenter.
     */
    @InjectPresenter(tag = "user:fragment:presenter")
    lateinit var userPresenter: UserPresenter

    /**
     * While saving, the stored snackbar is dismissed and all four text input layouts are disabled,
     * so their values cannot change during the save. Passing false enables them again. The logo
     * image, the forms list and the logout button are not touched either way.
     */
    override fun showSaving(saving: Boolean) {
        if (saving) {
            snackbar?.dismiss()
            views().forEach { it.isEnabled = false }
        } else {
            views().forEach { it.isEnabled = true }
        }
    }

    /**
     * Returns salon, address, email and phone in that fixed order. A new array is built on each
     * call, so the fields must already be initialised.
     */
    fun views(): Array<TextInputLayout>
            = arrayOf(salonInputLayout, addressInputLayout, emailInputLayout, phoneInputLayout)

    /**
     * Salon and address go through bindTo, while email and phone set their edit text directly.
     * Setting the email text emits on the textChanges stream, so the invalid-email error is
     * re-checked against the loaded value. With a subscription the count shows ∞ instead of
     * availableForms. The logo is requested from the presenter only when salon_logo is non-empty;
     * otherwise the image view is left as it is.
     */
    override fun showUserInfo(user: User) {
        log {
            "|| " + UserFragment::class.java.simpleName + " - funcname " +
                    "\"showUserInfo\" started"
        }
        salonInputLayout.bindTo(user.salonName)
        addressInputLayout.bindTo(user.address)
        emailInputLayout.editText?.setText(user.email)
        phoneInputLayout.editText?.setText(user.phone)
        availableFormsTextView.text = if (user.subscription) "∞" else user.availableForms.toString()
        planTextView.textResource = if (user.subscription) R.string.unlime else R.string.free
        if (user.salon_logo.length > 0) {
            userPresenter.loadImage(user, logoImageView)
        }
    }

    /**
     * Shows the chosen image straight from its content URI, before or without any upload.
     */
    override fun showNewLogoImage(logoPath: Uri) {
        logoImageView.setImageURI(logoPath)
    }

    /**
     * Anchors the snackbar to the activity's app bar rather than to this fragment's view, so
     * errors can be shown while the fragment has no view. The hosting activity must contain a view
     * with the id appbar.
     */
    override fun showError(error: String) {
        Snackbar.make(activity.findViewById<AppBarLayout>(R.id.appbar), error, Snackbar.LENGTH_LONG).show()
    }

    /**
     * This request code ties the chooser started in openLogoFileSelector to the result check in
     * onActivityResult.
     */
    private val PICK_FILE_LOGO = 128

    /**
     * Asks for content of any image type through ACTION_GET_CONTENT, wrapped in a system chooser.
     * The picked item comes back in onActivityResult under PICK_FILE_LOGO.
     */
    fun openLogoFileSelector() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_FILE_LOGO)
    }

    /**
     * Only an OK result for the logo request with a non-null data URI reaches the presenter;
     * cancellation and other request codes fall through silently. The image view's context is
     * passed along with the URI, and nothing is sent if that context is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.PICK_FILE_LOGO && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                logoImageView.context?.let { userPresenter.onUserLogoSelected(it, uri) }
            }
        }
    }

    /**
     * When the inflater is null, no items are added, so the save action does not appear.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.user_fragment_menu, menu)
    }

    /**
     * setHasOptionsMenu is what makes the framework call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment. needDefaultTransition is switched off before any
     * view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needDefaultTransition = false
        setHasOptionsMenu(true)
    }

    // Returns the entered text, or an empty string when nothing but blanks was entered
    fun TextInputLayout.getTextOrNull(): String =
            if (editText?.text?.isNotBlank() == true) editText?.text.toString() else ""

    /**
     * The save item sends all four field values to onSaveUser and consumes the event. A field
     * holding only blanks is sent as an empty string. Other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.save_user_item) {
            userPresenter.onSaveUser(salonInputLayout.getTextOrNull(), addressInputLayout.getTextOrNull(),
                    emailInputLayout.getTextOrNull(), phoneInputLayout.getTextOrNull())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the whole hierarchy with the Anko DSL instead of XML. As a side effect it assigns
     * every lateinit view field, formsAdapter, progressBar and contentView. Each nested container
     * gets its own LayoutTransition with CHANGING enabled, so a child's size change animates
     * through the full chain of parents, for example when an error line appears under the email
     * field.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = UI {
            coordinatorLayout {

                layoutTransition = LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)

                }
                backgroundResource = R.color.material_grey_100

                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                nestedScrollView {

                    layoutTransition = LayoutTransition().apply {
                        enableTransitionType(LayoutTransition.CHANGING)
                    }
                    // Stretches the content to at least the viewport height when it is shorter
                    // than the screen.
                    isFillViewport = true

                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

                    verticalLayout {

                        layoutTransition = LayoutTransition().apply {
                            enableTransitionType(LayoutTransition.CHANGING)
                        }

                        layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)

                        // A plain LinearLayout made through ankoView with theme 0 and set to
                        // vertical, used as a further wrapper column.
                        ankoView({ LinearLayout(it) }, theme = 0) {
                            layoutTransition = LayoutTransition().apply {
                                enableTransitionType(LayoutTransition.CHANGING)
                            }
                            orientation = LinearLayout.VERTICAL

                            verticalLayout {
                                layoutTransition = LayoutTransition().apply {
                                    enableTransitionType(LayoutTransition.CHANGING)
                                }

                                // Clipping is turned off on this layout so the card's 2dp
                                // elevation shadow can draw into the 8dp padding instead of being
                                // cut off.
                                verticalPadding = dip(8)
                                this.clipChildren = false
                                this.clipToPadding = false

                                cardView {

                                    layoutTransition = LayoutTransition().apply {
                                        enableTransitionType(LayoutTransition.CHANGING)
                                    }

                                    // Fully transparent: the inner layout draws the white background
                                    setCardBackgroundColor(0xFFFFFF)
                                    // dip converts dp to pixels for the screen density; for
                                    // example, 2 dp becomes 4 px at density 2.0.
                                    cardElevation = dip(2).toFloat()

                                    verticalLayout {
                                        id = R.id.formwebview
                                        verticalPadding = dip(16)
                                        clipToPadding = false
                                        clipChildren = false
                                        layoutTransition = LayoutTransition().apply {
                                            enableTransitionType(LayoutTransition.CHANGING)
                                        }
                                        backgroundResource = R.color.white
                                        // Section header. The sans-serif-medium typeface gives a
                                        // medium weight while the style stays NORMAL.
                                        textView(context.getString(R.string.please_fill_tabs_below)) {
                                            textSize = 16f
                                            textColor = getTextColorPrimary()
                                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(24)
                                            topMargin = dip(8)
                                        }

                                        textView(context.getString(R.string.that_info_will_be_user_in_auto_booking_reminder)) {
                                            textSize = 14f
                                            textColor = 0x7D000000
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(24)
                                            bottomMargin = dip(16)
                                        }

                                        // Each TextRow is stored as a TextInputLayout field; its
                                        // hint comes from a string resource so it follows the
                                        // device locale.
                                        salonInputLayout = ankoView({ TextRow(it) }, theme = 0) {
                                            hint = this.context.getString(R.string.salon_or_artist_name)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(16)
                                        }

                                        addressInputLayout = ankoView({ TextRow(it) }, theme = 0) {
                                            hint = this.context.getString(R.string.address)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(16)
                                        }

                                        emailInputLayout = ankoView({ TextRow(it) }, theme = 0) {
                                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

                                            hint = this.context.getString(R.string.email)
                                            // skipInitialValue drops the value present at
                                            // subscribe time, so the empty field starts without an
                                            // error. Every later change, typed or set by
                                            // showUserInfo, either clears the error or sets the
                                            // invalid-email message.
                                            editText?.textChanges()?.skipInitialValue()?.subscribe {
                                                error = if (it.toString().isValidEmailAddress())
                                                    null else this.context.getString(R.string.invalid_email)
                                            }

                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(16)
                                        }

                                        // The phone input type brings up the numeric phone keypad;
                                        // no format check is attached to this field.
                                        phoneInputLayout = ankoView({ TextRow(it) }, theme = 0) {
                                            inputType = InputType.TYPE_CLASS_PHONE
                                            hint = this.context.getString(R.string.phone)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(16)
                                            bottomMargin = dip(16)
                                        }

                                        // The label is plain text rather than a resource, so it is
                                        // not translated.
                                        textView("Logo") {
                                            textSize = 14f
                                            textColor = 0x7D000000
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(24)
                                            bottomMargin = dip(16)
                                        }
                                        // Tapping the logo starts the image picker. The 64dp-high
                                        // slot shows the placeholder drawable until another image
                                        // is set on it.
                                        logoImageView = imageView {
                                            setImageResource(R.drawable.bg_logo_placeholder)
                                            onClick {
                                                openLogoFileSelector()
                                            }
                                        }.lparams(matchParent, dip(64)) {
                                            horizontalMargin = dip(16)
                                            bottomMargin = dip(16)
                                            gravity = Gravity.CENTER
                                        }

                                        // A 1dp divider, drawn as black at 12% alpha, separates
                                        // the profile fields from the forms section.
                                        view {
                                            backgroundColor = Color.BLACK
                                            alpha = 0.12f
                                        }.lparams(matchParent, dip(1)) {
                                        }

                                        textView(context.getString(R.string.customize_edit_forms)) {
                                            textSize = 16f
                                            textColor = getTextColorPrimary()
                                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        }.lparams(matchParent, wrapContent) {
                                            topMargin = dip(16)
                                            horizontalMargin = dip(24)
                                            bottomMargin = dip(24)
                                        }

                                        // progressBar and contentView are not declared in this
                                        // class; they are assigned here as the indeterminate
                                        // loading bar and the forms list.
                                        progressBar = horizontalProgressBar {
                                            isIndeterminate = true
                                        }

                                        contentView = recyclerView {
                                            // Nested scrolling is off so the outer
                                            // NestedScrollView handles all scrolling and the list
                                            // lays out at full height inside it.
                                            setNestedScrollingEnabled(false)
                                            layoutManager = LinearLayoutManager(activity)
                                            val swipeManager = RecyclerViewSwipeManager()
                                            // Five callbacks are passed. The first, second, fourth
                                            // and fifth come straight from userFormsPresenter. The
                                            // third is a lambda that takes a form and an index,
                                            // opens a delete confirmation naming the form's title,
                                            // and returns true.
                                            this@UserFragment.formsAdapter = FormsAdapter(
                                                    userFormsPresenter.onFormRemove,
                                                    userFormsPresenter.onFormClicked,
                                                    { f, i ->
                                                        alert(getString(R.string.are_you_sure), "Delete ${f.title}") {
                                                            negativeButton("Cancel") {
                                                            }
                                                            positiveButton("Delete") {
                                                                // add is called before delete(), so the interactor
                                                                // already holds the form and its index when delete()
                                                                // runs. Cancel closes the dialog and changes
                                                                // nothing.
                                                                userFormsPresenter.deleteFormInteractor.add(f, i)
                                                                userFormsPresenter.delete()
                                                            }
                                                            show()
                                                        }
                                                        true
                                                    }, userFormsPresenter.onNewFormClicked,
                                                    userFormsPresenter.onLibraryFormClicked
                                            )

                                            // The RecyclerView gets the adapter wrapped by the
                                            // swipe manager, not formsAdapter itself.
                                            // attachRecyclerView comes after the wrapped adapter
                                            // and the swipe-dismiss animator are in place.
                                            adapter = swipeManager.createWrappedAdapter(formsAdapter)
                                            itemAnimator = SwipeDismissItemAnimator()

                                            swipeManager.attachRecyclerView(this)

                                            // The bottom padding keeps the last row clear of the
                                            // divider below the list.
                                            bottomPadding = dip(16)
                                        }.lparams(matchParent, matchParent)


                                        view {
                                            backgroundColor = Color.BLACK
                                            alpha = 0.12f
                                        }.lparams(matchParent, dip(1)) {
                                            bottomMargin = dip(16)

                                        }

                                        textView(context.getString(R.string.account_information)) {
                                            textSize = 16f
                                            textColor = getTextColorPrimary()
                                            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                                        }.lparams(matchParent, wrapContent) {
                                            horizontalMargin = dip(24)
                                            bottomMargin = dip(16)
                                        }

                                        // This row holds two info columns split by a vertical 1dp
                                        // divider with 16dp vertical margins.
                                        linearLayout {
                                            orientation = LinearLayout.HORIZONTAL

                                            // Both columns use match_parent with the same 0.1
                                            // weight, so they end up equal in width on either side
                                            // of the divider.
                                            verticalLayout {
                                                setPadding(dip(16))
                                                gravity = Gravity.CENTER
                                                textView(context.getString(R.string.plan)) {
                                                    textSize = 16f
                                                    textColor = getTextColorPrimary()
                                                }.lparams(wrapContent, wrapContent)

                                                planTextView = textView {
                                                    textColor = resources.getColor(R.color.colorPrimary)
                                                    textSize = 24f
                                                    text = "free"
                                                }.lparams(wrapContent, wrapContent) {
                                                    topMargin = dip(8)
                                                }
                                            }.lparams(matchParent, wrapContent, 0.1f)
                                            view {
                                                backgroundColor = Color.BLACK
                                                alpha = 0.12f
                                            }.lparams(dip(1), matchParent) {
                                                verticalMargin = dip(16)
                                            }
                                            verticalLayout {
                                                setPadding(dip(16))
                                                gravity = Gravity.CENTER
                                                textView("Available forms") {
                                                    textSize = 16f
                                                    textColor = getTextColorPrimary()
                                                }.lparams(wrapContent, wrapContent)

                                                // The initial "6" is replaced in showUserInfo by
                                                // availableForms, or by ∞ when the user has a
                                                // subscription.
                                                availableFormsTextView = textView {
                                                    textColor = resources.getColor(R.color.colorPrimary)
                                                    textSize = 24f
                                                    text = "6"
                                                }.lparams(wrapContent, wrapContent) {
                                                    topMargin = dip(8)
                                                }
                                            }.lparams(matchParent, wrapContent, 0.1f)
                                        }
                                    }
                                }.lparams(matchParent, wrapContent) {

                                }
                            }
                        }

                        // Logout asks for confirmation first. Only the Exit button calls
                        // userPresenter.onLogout; Cancel just dismisses the dialog.
                        themedButton(theme = R.style.PrimaryRaysedButton) {
                            onClick {
                                alert {
                                    title = "Log out"
                                    message = "Are you sure?"
                                    negativeButton("Cancel") { it.dismiss() }
                                    positiveButton("Exit") { userPresenter.onLogout() }
                                }.show()
                            }
                            text = "Logout"
                        }.lparams(matchParent, wrapContent) {
                            bottomMargin = dip(24)
                            horizontalMargin = dip(24)
                        }
                    }
                }
            }
        }

        // Returns the view built by the UI block. container is not used because Anko builds the
        // tree without a parent.
        return root.view
    }
}
