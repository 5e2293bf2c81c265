/*
 * Builds a promo-code screen in code with Anko. It shows the user's promo code, lets them share
 * it, and opens a dialog where they can type a code to send to the presenter. Moxy injects
 * PromocodePresenter, which calls back through the PromocodeView methods: showPromo fills the code
 * field, and showResult reports whether an entered code was accepted. The code field is captured
 * while the layout is built in onCreateView, so showPromo and the share button rely on that view
 * already existing.
 */
package com.fenrera.microblading.ui.fragment.user

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.fenrera.microblading.R
import com.fenrera.microblading.presentation.user.presenter.PromocodePresenter
import com.fenrera.microblading.presentation.user.view.PromocodeView
import com.fenrera.microblading.ui.view.utils.textColorPrimary
import com.fenrera.microblading.ui.view.utils.onClick

import moxy.MvpFragment
import moxy.presenter.InjectPresenter

import org.jetbrains.anko.*
import org.jetbrains.anko.design.*

class PromocodeFragment : MvpFragment(), PromocodeView {

    // Filled by Moxy through PromocodeFragment$$PresentersBinder, which creates a new
    // PromocodePresenter and assigns it here.
    @InjectPresenter
    lateinit var promocodePresenter: PromocodePresenter

    // Assigned inside createView when the code TextView is built. Because it is lateinit, calling
    // showPromo before onCreateView throws instead of silently doing nothing.
    lateinit var promocodeTextView: TextView

    // When the fragment has no view, view is null, apply is skipped and no message appears.
    // Otherwise the Snackbar attaches to the root coordinatorLayout.
    override fun showResult(isSuccess: Boolean) {
        view?.apply {
            Snackbar.make(this, getString(if(isSuccess) R.string.success else R.string.code_is_not_valid), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showPromo(promo: String) {
        promocodeTextView.text = promo
    }

    // The whole hierarchy comes from PromocodeFragmentUI, so inflater and container are unused.
    // The context is the fragment's activity, with this fragment as owner.
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return PromocodeFragmentUI().createView(AnkoContext.create(activity, this))
    }

    inner class PromocodeFragmentUI: AnkoComponent<PromocodeFragment> {
        override fun createView(ui: AnkoContext<PromocodeFragment>) = with(ui) {
            // A coordinatorLayout is the root so that the Snackbar from showResult has a suitable
            // parent to attach to.
            coordinatorLayout {
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                verticalLayout {
                    verticalPadding = dip(24)
                    gravity = Gravity.CENTER
                    layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                    imageView {
                        imageResource = R.drawable.promo
                    }.lparams {
                        verticalMargin = dip(8)
                    }
                    textView {
                        textColor = resources.getColor(R.color.colorPrimary)
                        textSize = 16f
                        setText(R.string.free_forms)
                    }.lparams {
                        verticalMargin = dip(8)
                    }
                    textView {
                        maxWidth = dip(360)
                        textSize = 16f
                        gravity = Gravity.CENTER
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        setLineSpacing(0f, 1.2f)
                        textColor = textColorPrimary
                        verticalPadding = dimen(R.dimen.activity_vertical_margin)
                        horizontalPadding = dimen(R.dimen.activity_horizontal_margin)
                        setText(R.string.we_prepared_gift_for_you_share_promo)
                    }.lparams {
                        verticalMargin = dip(8)
                    }
                    textView {
                        gravity = Gravity.CENTER
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        textSize = 18f
                        backgroundResource = R.color.colorPrimaryLight
                        textColor = Color.WHITE
                        // Keeps this view so showPromo can fill it and the share button can read
                        // it.
                        promocodeTextView = this
                        padding = dip(16)
                    }.lparams(matchParent, wrapContent) {
                        verticalMargin = dip(16)
                    }
                    themedButton(R.style.PrimaryRaysedButton) {
                        textColor = Color.WHITE
                        onClick {
                            // The share message is the share_text string with the current code
                            // appended directly. For example, a code "ABC" gives share_text
                            // followed by "ABC". If the code is empty, only share_text is sent.
                            val shareText = getString(R.string.share_text) + promocodeTextView.text
                            // The empty second argument leaves the share subject blank.
                            ctx.share(shareText, "")
                        }
                        setText(R.string.share_promo)
                    }.lparams(dip(360), wrapContent)
                    themedButton(R.style.PrimaryFlatButton) {
                        onClick {
                            ctx.alert {
                                this.titleResource = R.string.enter_promo_code
                                // Declared outside customView so the positive button can reach the
                                // field. It stays null until the custom view block runs.
                                var promoEditText: EditText? = null
                                customView {
                                    linearLayout {
                                        promoEditText = editText {
                                            this.hintResource = R.string.promo_code
                                        }.lparams(matchParent, wrapContent) {
                                            margin = dip(16)
                                        }
                                    }
                                }
                                // The presenter gets the raw typed text, untrimmed. If the field
                                // was never created, it gets an empty string.
                                positiveButton(R.string.ok) { promocodePresenter.onPromocode(promoEditText?.text?.toString() ?: "") }
                                negativeButton(R.string.cancel) { it.dismiss() }
                            }.show()
                        }
                        setText(R.string.enter_promo_code)
                    }.lparams(dip(360), wrapContent)
                }
            }
        }

    }

}
