/*
 * Gives callers one global entry to the app graph: a Kotlin object that implements AppComponent by
 * forwarding each property read and inject call to the component held in App.appComponent,
 * captured once when the object is first touched. It also owns the document-scoped component,
 * which stays null until createDocumentComponent builds it from a FilledModel with the app
 * component as its dependency. Each later call replaces it. Callers must make sure
 * App.appComponent is assigned before their first use of Injector, and must build the document
 * component before reading documentComponent.
 */
package com.fenrera.microblading.di

import com.fenrera.microblading.App
import com.fenrera.microblading.MicrobladingInstanceService
import com.fenrera.microblading.data.forms.DocumentDataModule
import com.fenrera.microblading.di.documents.DaggerDocumentComponent
import com.fenrera.microblading.di.documents.DocumentComponent
import com.fenrera.microblading.domain.documents.ClientFormsInteractor
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
import com.fenrera.microblading.domain.documents.model.FilledModel
import com.fenrera.microblading.domain.documents.service.DocumentsService
import com.fenrera.microblading.presentation.forms.presenter.ChooseFormsPresenter
import com.fenrera.microblading.presentation.forms.presenter.ClientFormsPresenter
import com.fenrera.microblading.presentation.forms.presenter.DetailClientFormPresenter
import com.fenrera.microblading.presentation.forms.presenter.DocumentFormPresenter
import com.fenrera.microblading.presentation.forms.presenter.DocumentPresenter
import com.fenrera.microblading.presentation.forms.presenter.EditFormItemPresenter
import com.fenrera.microblading.presentation.forms.presenter.EditFormPresenter
import com.fenrera.microblading.presentation.forms.presenter.LibraryPdfPresenter
import com.fenrera.microblading.presentation.forms.presenter.LibraryPresenter
import com.fenrera.microblading.presentation.forms.presenter.MailFormsPresenter
import com.fenrera.microblading.presentation.login.presenter.CompletePasswordResetPresenter
import com.fenrera.microblading.presentation.login.presenter.LoginCommonPresenter
import com.fenrera.microblading.presentation.login.presenter.LoginPresenter
import com.fenrera.microblading.presentation.login.presenter.ResetPasswordPresenter
import com.fenrera.microblading.presentation.login.presenter.SignupPresenter
import com.fenrera.microblading.presentation.main.presenter.MainMenuPresenter
import com.fenrera.microblading.presentation.main.presenter.MainPresenter
import com.fenrera.microblading.presentation.news.presenter.NewsPresenter
import com.fenrera.microblading.presentation.projects.presenter.ChooseProjectPresenter
import com.fenrera.microblading.presentation.projects.presenter.DetailProjectPresenter
import com.fenrera.microblading.presentation.projects.presenter.ProjectEditorPresenter
import com.fenrera.microblading.presentation.projects.presenter.ProjectsPresenter
import com.fenrera.microblading.presentation.scheduling.presenter.SchedulingPresenter
import com.fenrera.microblading.presentation.user.presenter.PromocodePresenter
import com.fenrera.microblading.presentation.user.presenter.UpgradePresenter
import com.fenrera.microblading.presentation.user.presenter.UserFormsPresenter
import com.fenrera.microblading.presentation.user.presenter.UserPresenter
import com.fenrera.microblading.ui.activity.LoginActivity
import com.fenrera.microblading.ui.activity.MainActivity
import com.fenrera.microblading.ui.activity.SplashActivity
import com.fenrera.microblading.ui.fragment.projects.CropProjectPhotoPresenter

import okhttp3.OkHttpClient

/**
 * As a Kotlin object, Injector is initialised once per process on first access, and that is the
 * moment delegate is read.
 */
object Injector : AppComponent {
    /**
     * Read once during initialisation and never refreshed, so a later reassignment of
     * App.appComponent is not seen by the forwarding members below. createDocumentComponent, by
     * contrast, reads App.appComponent afresh on each call.
     */
    private val delegate : AppComponent = App.appComponent

    /**
     * Null until the first createDocumentComponent call. The private setter leaves that method as
     * the only writer, so outside readers must handle null.
     */
    var documentComponent : DocumentComponent? = null
        private set

    /**
     * Each call builds a fresh component and replaces the previous reference. Code that already
     * took the old component keeps using it and its FilledModel, while new reads of
     * documentComponent get the new one.
     */
    fun createDocumentComponent(filledModel : FilledModel) {
        // DocumentDataModule carries the given FilledModel into the new graph. appComponent
        // supplies the dependency whose provision properties (HTTP client, interactors, documents
        // service) the document graph can use.
        documentComponent = DaggerDocumentComponent.builder()
            .documentDataModule(DocumentDataModule(filledModel))
            .appComponent(App.appComponent)
            .build()
    }

	/**
	 * Property getters call through on every read instead of caching. Each access returns whatever
	 * the delegate's generated getter yields, which for unscoped bindings may be a new instance.
	 */
	override val okHttpClient: OkHttpClient
	get() = delegate.okHttpClient

	override val formsInteractor: FormsInteractor
	get() = delegate.formsInteractor

	override val clientFormsInteractor: ClientFormsInteractor
	get() = delegate.clientFormsInteractor

	override val createClientFormInteractor: CreateClientFormInteractor
	get() = delegate.createClientFormInteractor

	override val documentsService: DocumentsService
	get() = delegate.documentsService

	    /**
	     * Each inject hands the target to the delegate's overload with the same declared type.
	     * Kotlin chooses that overload statically, so the type written here decides which
	     * generated injector runs.
	     */
	    override fun inject(microbladingInstanceService: MicrobladingInstanceService) = delegate.inject(microbladingInstanceService)

    override fun inject(splashActivity: SplashActivity) = delegate.inject(splashActivity)
    override fun inject(loginActivity: LoginActivity) = delegate.inject(loginActivity)
    override fun inject(mainActivity: MainActivity) = delegate.inject(mainActivity)

	/**
	 * Kotlin matches each override to the interface by parameter type. Adding a presenter to
	 * AppComponent therefore requires one more line of this same shape here.
	 */
	override fun inject(loginPresenter: LoginPresenter) = delegate.inject(loginPresenter)
	override fun inject(signupPresenter: SignupPresenter) = delegate.inject(signupPresenter)
	override fun inject(resetPasswordPresenter: ResetPasswordPresenter) = delegate.inject(resetPasswordPresenter)
	override fun inject(completePasswordResetPresenter: CompletePasswordResetPresenter) = delegate.inject(completePasswordResetPresenter)
	override fun inject(commonLoginPresenter: LoginCommonPresenter) = delegate.inject(commonLoginPresenter)
	override fun inject(mainPresenter: MainPresenter) = delegate.inject(mainPresenter)
	override fun inject(mainMenuPresenter: MainMenuPresenter) = delegate.inject(mainMenuPresenter)
	override fun inject(userPresenter: UserPresenter) = delegate.inject(userPresenter)
	override fun inject(upgradePresenter: UpgradePresenter) = delegate.inject(upgradePresenter)
	override fun inject(promocodePresenter: PromocodePresenter) = delegate.inject(promocodePresenter)
	override fun inject(userFormsPresenter: UserFormsPresenter) = delegate.inject(userFormsPresenter)
	override fun inject(newsPresenter: NewsPresenter) = delegate.inject(newsPresenter)
	override fun inject(upgradePresenter: SchedulingPresenter) = delegate.inject(upgradePresenter)
	override fun inject(projectsPresenter: ProjectsPresenter) = delegate.inject(projectsPresenter)
	override fun inject(detailProjectPresenter: DetailProjectPresenter) = delegate.inject(detailProjectPresenter)
	override fun inject(cropProjectPhotoPresenter: CropProjectPhotoPresenter) = delegate.inject(cropProjectPhotoPresenter)
	override fun inject(chooseProjectPresenter: ChooseProjectPresenter) = delegate.inject(chooseProjectPresenter)
	override fun inject(projectEditorPresenter: ProjectEditorPresenter) = delegate.inject(projectEditorPresenter)
	override fun inject(editFormItemPresenter: EditFormPresenter) = delegate.inject(editFormItemPresenter)
	override fun inject(editFormItemPresenter: EditFormItemPresenter) = delegate.inject(editFormItemPresenter)
	override fun inject(libraryPdfPresenter: LibraryPdfPresenter) = delegate.inject(libraryPdfPresenter)
	override fun inject(libraryPresenter: LibraryPresenter) = delegate.inject(libraryPresenter)
	override fun inject(formsPresenter: ClientFormsPresenter) = delegate.inject(formsPresenter)
	override fun inject(chooseFormsPresenter: ChooseFormsPresenter) = delegate.inject(chooseFormsPresenter)
	override fun inject(documentPresenter: DocumentPresenter) = delegate.inject(documentPresenter)
	override fun inject(documentFormPresenter: DocumentFormPresenter) = delegate.inject(documentFormPresenter)
	override fun inject(detailClientFormPresenter: DetailClientFormPresenter) = delegate.inject(detailClientFormPresenter)
	override fun inject(mailFormsPresenter: MailFormsPresenter) = delegate.inject(mailFormsPresenter)
}
