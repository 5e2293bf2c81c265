/*
 * Hosts the app's main screen: one toolbar, a navigation button and a fragment container that a
 * Cicerone navigator fills by screen key. Moxy binds MainPresenter, which drives the activity
 * through the MainView callbacks for login redirect, toolbar visibility and title, and the
 * phone-confirmation dialog. Router commands reach the container only between onResumeFragments
 * and onPause, while the navigator is attached. Image picking first requests camera and storage
 * permissions, then either saves a patient photo and hands its path to the presenter or routes the
 * picked URI to the crop screen. The companion property exposes the instance only while it is
 * started.
 */
package com.fenrera.microblading.ui.activity

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Fragment
import android.app.FragmentTransaction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbruyelle.rxpermissions2.RxPermissions
import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.ChangeText
import com.transitionseverywhere.TransitionManager
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.fenrera.microblading.App
import com.fenrera.microblading.R
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.news.NewsArticle
import com.fenrera.microblading.presentation.main.presenter.MainMenuPresenter
import com.fenrera.microblading.presentation.main.presenter.MainPresenter
import com.fenrera.microblading.presentation.main.view.MainView
import com.fenrera.microblading.ui.fragment.ConfirmPhoneDialog
import com.fenrera.microblading.ui.fragment.MainFragment
import com.fenrera.microblading.ui.fragment.forms.ChooseFormsFragment
import com.fenrera.microblading.ui.fragment.forms.DetailClientFormFragment
import com.fenrera.microblading.ui.fragment.forms.DocumentCreationFragment
import com.fenrera.microblading.ui.fragment.forms.DocumentFormFragment
import com.fenrera.microblading.ui.fragment.forms.DocumentFragment
import com.fenrera.microblading.ui.fragment.forms.EditFormFragment
import com.fenrera.microblading.ui.fragment.forms.EditFormItemFragment
import com.fenrera.microblading.ui.fragment.forms.EmailFormsFragment
import com.fenrera.microblading.ui.fragment.forms.LibraryFormsFragment
import com.fenrera.microblading.ui.fragment.forms.LibraryPdfFragment
import com.fenrera.microblading.ui.fragment.news.NewsDetailFragment
import com.fenrera.microblading.ui.fragment.news.NewsFragment
import com.fenrera.microblading.ui.fragment.projects.ChooseProjectFragment
import com.fenrera.microblading.ui.fragment.projects.CropProjectPhotoFragment
import com.fenrera.microblading.ui.fragment.projects.DetailProjectFragment
import com.fenrera.microblading.ui.fragment.projects.ProjectEditorFragment
import com.fenrera.microblading.ui.fragment.user.PromocodeFragment
import com.fenrera.microblading.ui.fragment.user.UpgradeFragment
import com.fenrera.microblading.ui.fragment.user.UserFragment
import com.fenrera.microblading.ui.view.utils.onClick

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter

import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.startActivity

import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.FragmentNavigator
import ru.terrakok.cicerone.commands.Command

class MainActivity : MvpAppCompatActivity(), MainView,
    ConfirmPhoneDialog.ConfirmationDialogListener {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @InjectPresenter
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var router: Router

    private var confirmPhoneDialog: ConfirmPhoneDialog? = null

    override fun startLogin() {
        // Opens the login screen and finishes this activity, so back navigation from login does
        // not return here.
        startActivity<LoginActivity>()
        finish()
    }

    override fun showToolbar(visible: Boolean) {
        val bar = supportActionBar
        // Runs 50 ms later on the main thread; two quick calls still apply in the order they were
        // made.
        MainScope().launch {
            delay(50)
            if (visible) bar?.show() else bar?.hide()
        }
    }

    override fun showTitle(title: String) {
        MainScope().launch {
            delay(50)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            // OUT_IN fades the old title out, then fades the new one in, over 150 ms.
            val slide = ChangeText().apply {
                setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN)
                setDuration(150L)
                addTarget(findViewById<TextView>(R.id.toolbarTitle))
            }
            // The transition must begin before the text changes so that it records the old value
            // and animates to the new one.
            TransitionManager.beginDelayedTransition(toolbar, slide)
            findViewById<TextView>(R.id.toolbarTitle).text = title
        }
    }

    override fun validatePhone() {
        // Once the field holds a dialog, later calls return early.
        if (confirmPhoneDialog != null) return
        confirmPhoneDialog = ConfirmPhoneDialog()
        confirmPhoneDialog?.show(supportFragmentManager, "validate:phone:dialog")
    }

    override fun setSendButtonEnabled() {
        // Does nothing if no confirmation dialog has been created.
        confirmPhoneDialog?.activateSendButton()
    }

    private val rxPermissions by lazy { RxPermissions(this) }

    override fun onStart() {
        super.onStart()
        // Set in onStart and cleared in onStop, so the companion property is non-null only while
        // this activity is visible.
        MainActivity.activity = this
    }

    override fun onStop() {
        super.onStop()
        MainActivity.activity = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val tracker: Tracker = (application as App).defaultTracker
        tracker.setScreenName("Main screen")
        tracker.send(HitBuilders.ScreenViewBuilder().build())
        setContentView(R.layout.activity_main)
        // setContentView has to run first, since the toolbar is looked up in the inflated layout.
        setSupportActionBar(findViewById(R.id.toolbar))
        // Fills navigatorHolder and router, which onResumeFragments and the menu handler rely on
        // later.
        Injector.inject(this)
        updateNavigationButton(this)
        // Listens on the framework fragment manager, the same one the navigator and back handling
        // use, so every push or pop refreshes the button.
        fragmentManager.addOnBackStackChangedListener { updateNavigationButton(this) }
        findViewById<ImageButton>(R.id.navigationButton).onClick {
            // The tap is ignored on an empty back stack, so the button cannot finish the activity.
            if (fragmentManager.backStackEntryCount > 0) onBackPressed()
        }
        // Any extras on the launching intent set the static flag, whatever their content.
        if (intent.extras != null) MainMenuPresenter.onPush = true

    }

    // Shows the navigation button only while the back stack is not empty.
    private fun updateNavigationButton(activity: MainActivity) {
        // The transition runs only when the button's state and the stack disagree; for example,
        // the stack grows from 0 to 1 while the button is GONE, so it animates and becomes
        // VISIBLE, but a push from 1 to 2 changes nothing.
        if ((activity
                .findViewById<ImageButton>(R.id.navigationButton).visibility == View.VISIBLE) != (activity.fragmentManager.backStackEntryCount > 0)
        ) {
            val slide = AutoTransition().apply {
                setDuration(150L)
            }.also {
                it.addTarget(activity.findViewById<ImageButton>(R.id.navigationButton))
                    .addTarget(activity.findViewById<TextView>(R.id.toolbarTitle))
            }
            TransitionManager.beginDelayedTransition(
                activity.findViewById<CoordinatorLayout>(R.id.parentContainer),
                slide
            )
            activity.findViewById<ImageButton>(R.id.navigationButton).visibility =
                if (fragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onBackPressed() {
        // ProjectEditorFragment handles back itself, and the activity's default pop is skipped;
        // every other fragment gets the default behaviour.
        when (val fragment = fragmentManager.findFragmentById(R.id.mainContainer)) {
            is ProjectEditorFragment -> fragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    override fun onPause() {
        // Detaching here and reattaching in onResumeFragments keeps fragment transactions away
        // from a paused activity; Cicerone buffers the router commands sent meanwhile.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            WRITE_EXTERNAL_STORAGE_REQUEST_CODE ->
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    val fragment = fragmentManager.findFragmentById(R.id.mainContainer)
                    // After storage access is granted, the document action is retried if the form
                    // detail screen is still showing.
                    if (fragment is DetailClientFormFragment) {
                        fragment.onDocClick()
                    }
                }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private val navigator =
        object : FragmentNavigator(fragmentManager, R.id.mainContainer) {
            // Maps router screen keys to fragments; keys that carry data cast it to a fixed type,
            // such as Int form ids, a String project id or photo URI, a Pair of URL and project,
            // or a NewsArticle, and a mismatched type throws ClassCastException. An unknown key
            // yields an empty Fragment.
            override fun createFragment(screen: String?, data: Any?): Fragment {
                return when (screen) {
                    "main" -> MainFragment()
                    "form" -> EditFormFragment()
                    "library" -> LibraryFormsFragment()
                    "library:pdf" -> LibraryPdfFragment().apply {
                        arguments = bundleOf("lib:form:id" to (data as Int))
                    }
                    "forms:choose" -> ChooseFormsFragment()
                    "form:viewPdf:create" -> DocumentCreationFragment()
                    "form:documents" -> DocumentFormFragment().apply {
                        arguments = bundleOf("form:id" to (data as Int))
                    }
                    "form:email" -> EmailFormsFragment().apply {
                        arguments = bundleOf("form:id" to (data as Int))
                    }
                    "form:viewPdf" -> {
                        data as Pair<*, *>
                        DocumentFragment().apply {
                            arguments = bundleOf(
                                "viewPdf:url:tag" to data.first,
                                "viewPdf:project:tag" to data.second
                            )
                        }
                    }
                    "form:item" -> EditFormItemFragment()
                    "form:detail" -> DetailClientFormFragment().apply {
                        arguments = bundleOf("DetailClientFormFragment" to (data as Int))
                    }
                    "project:editor" -> ProjectEditorFragment()
                    "project:detail" -> DetailProjectFragment().apply {
                        arguments = bundleOf("projectId:tag" to (data as String))
                    }
                    "form:detail:attachproject" -> ChooseProjectFragment()
                    "crop:project:photo" -> CropProjectPhotoFragment().apply {
                        arguments = bundleOf("photo:uri:tag" to (data as String))
                    }
                    "upgrade" -> UpgradeFragment()
                    "news" -> NewsFragment()
                    "news:article" -> NewsDetailFragment().apply {
                        arguments = bundleOf("news:article:tag" to (data as NewsArticle))
                    }
                    "user" -> UserFragment()
                    "promo" -> PromocodeFragment()
                    else -> Fragment()
                }
            }

            override fun setupFragmentTransactionAnimation(
                command: Command?,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction
            ) {
                // Only delegates, so transactions use the library's default animation.
                super.setupFragmentTransactionAnimation(
                    command,
                    currentFragment,
                    nextFragment,
                    fragmentTransaction
                )
            }

            override fun exit() {
                // Reached when the router exits past the root screen, which closes the activity.
                finish()
            }

            override fun showSystemMessage(message: String?) {

            }

        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.upgradeToPro -> router.navigateTo("upgrade")
            R.id.userMenu -> router.navigateTo("user")
        }
        // Always returns the superclass result, even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("CheckResult")
    fun pickImageAddPatientIdPhoto() {
        // RxPermissions emits a single true only when both permissions are granted; if either is
        // denied, the picker is not shown.
        rxPermissions.request(
            permission.CAMERA,
            permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) {
                PickImageDialog.build(PickSetup())
                    .setOnPickResult { savePatientPhoto(it) }
                    .show(this)
            }
        }
    }

    private fun savePatientPhoto(result: PickResult?) {
        var out: FileOutputStream? = null
        val dir = getExternalFilesDir(null)
        // The fixed file name means each pick overwrites the previous patient photo in the app's
        // external files directory.
        val photoFile = File(dir?.path + File.separator + "patient_photo.jpg")
        try {
            out = FileOutputStream(photoFile)
            // A null result or unreadable path gives a null bitmap, and the resulting exception is
            // caught below, so the presenter is not told.
            val bitmap = BitmapFactory.decodeFile(result?.path)
            // Compresses to JPEG at quality 87 out of 100, writing straight into the file stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 87, out)
            // Reached only after the compress call returns, so the presenter gets the path of a
            // file that has been written.
            presenter.onPatientPhoto(photoFile.path)

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            try {
                // Closing in finally releases the stream on both success and failure; a close
                // error is only printed.
                out?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun pickImageForNewProject() {
        rxPermissions.request(
            permission.CAMERA,
            permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) {
                PickImageDialog.build(PickSetup())
                    .setOnPickResult {
                        // Passes the URI as a String because the "crop:project:photo" branch of
                        // the navigator casts its data to String.
                        router.navigateTo("crop:project:photo", it.uri.toString())
                    }
                    .show(this)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onInputCode(dialogFragment: DialogFragment, code: String) {
        // The code is checked by the presenter; results are observed on the main thread so the
        // dialog can be touched safely.
        presenter.sendCode(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (!result) dialogFragment.dismiss()
                else confirmPhoneDialog!!.wrongCode()
            }, {
                confirmPhoneDialog!!.wrongCode()
            })
    }

    companion object {
        /**
         * The setter is private, so only onStart and onStop change it.
         */
        var activity: MainActivity? = null
            private set
        /**
         * Matched in onRequestPermissionsResult to route storage grants to the form detail screen.
         */
        val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 2
    }
}
