/*
 * Loads the user with a loading indicator, keeps a picked logo in a cache file until the next
 * save, and sends the edited fields with that file. Forms are refreshed on first attach and the
 * library count is read on every attach. Logging out goes to the auth interactor with no result
 * handling here.
 */
package com.fenrera.microblading.presentation.user.presenter

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.fenrera.microblading.di.Injector
import com.fenrera.microblading.domain.auth.AuthInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
import com.fenrera.microblading.domain.documents.LibraryInteractor
import com.fenrera.microblading.domain.user.UserInteractor
import com.fenrera.microblading.domain.user.model.User
import com.fenrera.microblading.presentation.common.BasePresenter
import com.fenrera.microblading.presentation.common.defaultErrorConsumer
import com.fenrera.microblading.presentation.common.defaultFinishLoadingConsumer
import com.fenrera.microblading.presentation.common.defaultStartLoadingConsumer
import com.fenrera.microblading.presentation.user.view.UserView
import com.fenrera.microblading.ui.view.utils.async
import com.fenrera.microblading.ui.view.utils.isValidEmailAddress
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.io.File
import javax.inject.Inject
import moxy.InjectViewState
import okhttp3.OkHttpClient
import ru.terrakok.cicerone.Router

/**
 * The profile: the account's details and salon logo, saved together, and the way to log out.
 */
@InjectViewState
class UserPresenter : BasePresenter<UserView>() {

    @Inject lateinit var userInteractor: UserInteractor
    @Inject lateinit var authInteractor: AuthInteractor
    @Inject lateinit var formInteractor: FormsInteractor
    @Inject lateinit var libraryInteractor: LibraryInteractor
    @Inject lateinit var router: Router
    @Inject lateinit var httpClient: OkHttpClient

    /** A logo picked but not saved yet. */
    private var newLogo: File? = null

    init {
        Injector.inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setTitle("Profile")
        // Also public, so the view can run the same load again.
        retryLoading()
        // A refresh only; its result and errors are not used here.
        whileAlive { formInteractor.updateForms().async().subscribe({}, {}) }
    }

    /**
     * The library's count is read on each showing: a template copied from it leaves one fewer.
     */
    override fun attachView(view: UserView) {
        super.attachView(view)
        whileAlive {
            // For example, five library forms give the text "Add from library (5)"; an error
            // leaves the previous text.
            libraryInteractor.getForms().async()
                .subscribe({ viewState.showNewTemplateButtonText("Add from library (${it.size})") }, {})
        }
    }

    fun retryLoading() {
        whileAlive {
            userInteractor.getUser()
                .async()
                .doOnSubscribe { defaultStartLoadingConsumer(it) }
                .doFinally { defaultFinishLoadingConsumer() }
                .subscribe({ viewState.showUserInfo(it) }, { defaultErrorConsumer(it) })
        }
    }

    /**
     * Loads the salon logo through the app's HTTP client.
     */
    fun loadImage(user: User, imageView: ImageView) {
        // A new Picasso instance is built on each call, with httpClient wrapped in its downloader
        // so the logo is fetched through that client.
        Picasso.Builder(imageView.context).downloader(OkHttp3Downloader(httpClient)).build()
            .load(user.salon_logo)
            .into(imageView)
    }

    /**
     * Keeps a copy of the picked image to send with the next save, and shows it at once.
     */
    fun onUserLogoSelected(context: Context, uri: Uri) {
        // A fixed name, so a second pick overwrites the first copy.
        val file = File(context.cacheDir, "salon_logo.jpg")
        // use closes both streams even when the copy throws; a null stream from the resolver skips
        // the copy.
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        newLogo = file
        viewState.showNewLogoImage(uri)
    }

    fun onSaveUser(salonName: String, address: String, email: String, phone: String) {
        // Checked before any request, so an invalid email never reaches the server.
        if (!email.isValidEmailAddress()) {
            viewState.showError("Invalid email")
            return
        }
        whileAlive {
            // newLogo is null when no logo was picked since the last successful save.
            userInteractor.editUser(salonName, address, email, phone, newLogo)
                .async()
                .doOnSubscribe { viewState.showSaving(true) }
                .doFinally { viewState.showSaving(false) }
                .subscribe({
                    // Cleared only on success, so a failed save keeps the picked logo for the next
                    // try.
                    newLogo = null
                    viewState.showUserInfo(it)
                    viewState.showSuccess()
                }, {
                    // A throwable without a message falls back to "Not saved".
                    viewState.showError(it.message ?: "Not saved")
                })
        }
    }

    fun onLogout() {
        // Unlike the other requests this one has no async() call; its result and errors are
        // ignored.
        whileAlive { authInteractor.logout().subscribe({}, {}) }
    }
}
