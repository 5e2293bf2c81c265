/*
 * Declares the application-wide Dagger graph: Dagger generates an implementation that combines the
 * four listed modules, hands out a few shared objects through read-only properties, and fills the
 * injectable members of activities, a service and presenters through overloaded inject methods.
 * Injector wraps the built instance and forwards each call to it, and a document component is
 * built with it as a dependency, so this interface is the contract both rely on.
 */
package com.fenrera.microblading.di

import com.fenrera.microblading.MicrobladingInstanceService
import com.fenrera.microblading.domain.documents.ClientFormsInteractor
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor
import com.fenrera.microblading.domain.documents.FormsInteractor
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

import dagger.Component
import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
@Component(modules = [AppModule::class, UrlProtocolModule::class, AppServiceModule::class, AppInteractorModule::class])
interface AppComponent {

    /**
     * These provision properties are the only bindings a dependent component can read from this
     * graph. The document component built in Injector reaches the HTTP client, the interactors and
     * the documents service through them, so removing one breaks that component's generated code.
     */
    val okHttpClient: OkHttpClient
    val formsInteractor: FormsInteractor
    val clientFormsInteractor: ClientFormsInteractor
    val createClientFormInteractor: CreateClientFormInteractor
    val documentsService: DocumentsService
    
    // Microblading
    fun inject(service: MicrobladingInstanceService)

    // Activities
    fun inject(activity: SplashActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: MainActivity)

    // Login
    fun inject(loginPresenter: LoginPresenter)
    /**
     * Each new presenter needs its own overload here and a matching override in Injector. Injector
     * implements this interface, so it will not compile while any member is left unimplemented.
     */
    fun inject(signupPresenter: SignupPresenter)
    fun inject(signupPresenter: ResetPasswordPresenter)
    fun inject(completePasswordResetPresenter: CompletePasswordResetPresenter)
    fun inject(commonLoginPresenter: LoginCommonPresenter)
    
    // Main
    fun inject(mainPresenter : MainPresenter)
    fun inject(mainMenuPresenter : MainMenuPresenter)
    
    // User
    fun inject(userPresenter: UserPresenter)
    fun inject(upgradePresenter: UpgradePresenter)
    fun inject(promocodePresenter: PromocodePresenter)
    fun inject(userFormsPresenter: UserFormsPresenter)
    
    // News
    fun inject(newsPresenter: NewsPresenter)
    
    // Projects
    fun inject(projectsPresenter: ProjectsPresenter)
    fun inject(detailProjectPresenter: DetailProjectPresenter)
    fun inject(cropProjectPhotoPresenter: CropProjectPhotoPresenter)
    fun inject(chooseProjectPresenter: ChooseProjectPresenter)
    fun inject(projectEditorPresenter: ProjectEditorPresenter)
    
    // Scheduling
    fun inject(schedulingPresenter: SchedulingPresenter)
    
    // Documents
    fun inject(editFormPresenter: EditFormPresenter)
    fun inject(editFormItemPresenter: EditFormItemPresenter)
    fun inject(libraryPdfPresenter: LibraryPdfPresenter)
    fun inject(libraryPresenter: LibraryPresenter)
    fun inject(clientFormsPresenter: ClientFormsPresenter)
    fun inject(chooseFormsPresenter: ChooseFormsPresenter)
    fun inject(documentPresenter : DocumentPresenter)
    fun inject(documentFormPresenter: DocumentFormPresenter)
    fun inject(detailClientFormPresenter: DetailClientFormPresenter)
    fun inject(mailFormsPresenter : MailFormsPresenter)
}
