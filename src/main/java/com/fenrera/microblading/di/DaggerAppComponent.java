/*
 * Builds and holds the app's dependency graph as a Dagger component: the Builder collects module
 * objects, the private constructor wires one Provider field per dependency, and the inject methods
 * fill the members of activities, a service and presenters from those providers. Data flows from
 * the Application through SharedPreferences and the auth repository into one OkHttpClient, then
 * into a single Retrofit from which all six API objects are made, and from the APIs into
 * repositories, services and interactors. Every provider field except userInteractorProvider is
 * wrapped in DoubleCheck, so each such object is built once per component on its first get() and
 * then shared by all callers. A component can only be had through builder(), needs an AppModule,
 * and must be built before any inject or getter call.
 */
package com.fenrera.microblading.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.fenrera.microblading.MicrobladingInstanceService;
import com.fenrera.microblading.MicrobladingInstanceService_MembersInjector;
import com.fenrera.microblading.api.auth.AuthApi;
import com.fenrera.microblading.api.auth.AuthApiModule;
import com.fenrera.microblading.api.auth.AuthApiModule_ProvidesLoginApiFactory;
import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.api.documents.DocumentsApiModule;
import com.fenrera.microblading.api.documents.DocumentsApiModule_ProvidesDocumentsApiFactory;
import com.fenrera.microblading.api.entries.EntriesApi;
import com.fenrera.microblading.api.entries.EntriesApiModule;
import com.fenrera.microblading.api.entries.EntriesApiModule_ProvidesEntriesApiFactory;
import com.fenrera.microblading.api.news.NewsApi;
import com.fenrera.microblading.api.news.NewsApiModule;
import com.fenrera.microblading.api.news.NewsApiModule_ProvidesNewsApiFactory;
import com.fenrera.microblading.api.projects.ProjectsApi;
import com.fenrera.microblading.api.projects.ProjectsApiModule;
import com.fenrera.microblading.api.projects.ProjectsApiModule_ProvidesProjectsApiFactory;
import com.fenrera.microblading.api.user.UserApi;
import com.fenrera.microblading.api.user.UserApiModule;
import com.fenrera.microblading.api.user.UserApiModule_ProvidesUserApiFactory;
import com.fenrera.microblading.data.DataModule;
import com.fenrera.microblading.data.DataModule_ProvideConverterFactoryFactory;
import com.fenrera.microblading.data.DataModule_ProvideGsonFactory;
import com.fenrera.microblading.data.DataModule_ProvideOkHttpClientFactory;
import com.fenrera.microblading.data.DataModule_ProvideRetrofitBuilderFactory;
import com.fenrera.microblading.data.DataModule_ProvideRetrofitFactory;
import com.fenrera.microblading.data.DataModule_ProvidesSharedPreferencesFactory;
import com.fenrera.microblading.data.auth.AuthDataModule;
import com.fenrera.microblading.data.auth.AuthDataModule_ProvidesAuthRepositoryFactory;
import com.fenrera.microblading.data.auth.AuthDataModule_ProvidesAuthServiceFactory;
import com.fenrera.microblading.data.billing.PurchaseModule;
import com.fenrera.microblading.data.billing.PurchaseModule_ProvidePurchaseServiceFactory;
import com.fenrera.microblading.data.calendar.CalendarDataModule;
import com.fenrera.microblading.data.calendar.CalendarDataModule_ProvideEventsRepositoryFactory;
import com.fenrera.microblading.data.forms.FormsDataModule;
import com.fenrera.microblading.data.forms.FormsDataModule_ProvideClientFormsServiceFactory;
import com.fenrera.microblading.data.forms.FormsDataModule_ProvideDocumentsServiceFactory;
import com.fenrera.microblading.data.forms.FormsDataModule_ProvideLanguageRepositoryFactory;
import com.fenrera.microblading.data.news.NewsDataModule;
import com.fenrera.microblading.data.news.NewsDataModule_ProvidesNewsServiceFactory;
import com.fenrera.microblading.data.projects.ProjectsDataModule;
import com.fenrera.microblading.data.projects.ProjectsDataModule_ProvideProjectsRepositoryFactory;
import com.fenrera.microblading.data.user.UserDataModule;
import com.fenrera.microblading.data.user.UserDataModule_ProvideUserRepositoryFactory;
import com.fenrera.microblading.domain.auth.AuthInteractor;
import com.fenrera.microblading.domain.auth.AuthInteractor_Factory;
import com.fenrera.microblading.domain.auth.ResetPasswordInteractor;
import com.fenrera.microblading.domain.auth.ResetPasswordInteractor_Factory;
import com.fenrera.microblading.domain.auth.repository.AuthRepository;
import com.fenrera.microblading.domain.auth.service.AuthService;
import com.fenrera.microblading.domain.billing.BillingInteractor;
import com.fenrera.microblading.domain.billing.BillingInteractor_Factory;
import com.fenrera.microblading.domain.billing.service.PurchaseService;
import com.fenrera.microblading.domain.calendar.CalendarInteractor;
import com.fenrera.microblading.domain.calendar.CalendarInteractor_Factory;
import com.fenrera.microblading.domain.calendar.repository.EventsRepository;
import com.fenrera.microblading.domain.common.ToolbarInteractor;
import com.fenrera.microblading.domain.common.ToolbarInteractor_Factory;
import com.fenrera.microblading.domain.documents.AttachClientPhotoInteractor;
import com.fenrera.microblading.domain.documents.AttachClientPhotoInteractor_Factory;
import com.fenrera.microblading.domain.documents.ClientFormsInteractor;
import com.fenrera.microblading.domain.documents.ClientFormsInteractor_Factory;
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor;
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor_Factory;
import com.fenrera.microblading.domain.documents.DeleteFormInteractor;
import com.fenrera.microblading.domain.documents.DeleteFormInteractor_Factory;
import com.fenrera.microblading.domain.documents.DocumentsInteractor;
import com.fenrera.microblading.domain.documents.DocumentsInteractor_Factory;
import com.fenrera.microblading.domain.documents.EditFormInteractor;
import com.fenrera.microblading.domain.documents.EditFormInteractor_Factory;
import com.fenrera.microblading.domain.documents.EditFormItemInteractor;
import com.fenrera.microblading.domain.documents.EditFormItemInteractor_Factory;
import com.fenrera.microblading.domain.documents.FormsInteractor;
import com.fenrera.microblading.domain.documents.FormsInteractor_Factory;
import com.fenrera.microblading.domain.documents.LibraryInteractor;
import com.fenrera.microblading.domain.documents.LibraryInteractor_Factory;
import com.fenrera.microblading.domain.documents.repository.LanguageRepository;
import com.fenrera.microblading.domain.documents.service.DocumentsService;
import com.fenrera.microblading.domain.documents.service.FormsService;
import com.fenrera.microblading.domain.news.NewsInteractor;
import com.fenrera.microblading.domain.news.NewsInteractor_Factory;
import com.fenrera.microblading.domain.news.NewsService;
import com.fenrera.microblading.domain.projects.AttachProjectInteractor;
import com.fenrera.microblading.domain.projects.AttachProjectInteractor_Factory;
import com.fenrera.microblading.domain.projects.ProjectsInteractor;
import com.fenrera.microblading.domain.projects.ProjectsInteractor_Factory;
import com.fenrera.microblading.domain.projects.repository.ProjectsRepository;
import com.fenrera.microblading.domain.user.UserInteractor;
import com.fenrera.microblading.domain.user.UserInteractor_Factory;
import com.fenrera.microblading.domain.user.repository.UserRepository;
import com.fenrera.microblading.presentation.common.TitledPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.ChooseFormsPresenter;
import com.fenrera.microblading.presentation.forms.presenter.ChooseFormsPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.ClientFormsPresenter;
import com.fenrera.microblading.presentation.forms.presenter.ClientFormsPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.DetailClientFormPresenter;
import com.fenrera.microblading.presentation.forms.presenter.DetailClientFormPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.DocumentFormPresenter;
import com.fenrera.microblading.presentation.forms.presenter.DocumentFormPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.DocumentPresenter;
import com.fenrera.microblading.presentation.forms.presenter.DocumentPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.EditFormItemPresenter;
import com.fenrera.microblading.presentation.forms.presenter.EditFormItemPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.EditFormPresenter;
import com.fenrera.microblading.presentation.forms.presenter.EditFormPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.LibraryPdfPresenter;
import com.fenrera.microblading.presentation.forms.presenter.LibraryPdfPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.LibraryPresenter;
import com.fenrera.microblading.presentation.forms.presenter.LibraryPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.MailFormsPresenter;
import com.fenrera.microblading.presentation.forms.presenter.MailFormsPresenter_MembersInjector;
import com.fenrera.microblading.presentation.login.presenter.CompletePasswordResetPresenter;
import com.fenrera.microblading.presentation.login.presenter.CompletePasswordResetPresenter_MembersInjector;
import com.fenrera.microblading.presentation.login.presenter.LoginCommonPresenter;
import com.fenrera.microblading.presentation.login.presenter.LoginCommonPresenter_MembersInjector;
import com.fenrera.microblading.presentation.login.presenter.LoginPresenter;
import com.fenrera.microblading.presentation.login.presenter.LoginPresenter_MembersInjector;
import com.fenrera.microblading.presentation.login.presenter.ResetPasswordPresenter;
import com.fenrera.microblading.presentation.login.presenter.ResetPasswordPresenter_MembersInjector;
import com.fenrera.microblading.presentation.login.presenter.SignupPresenter;
import com.fenrera.microblading.presentation.login.presenter.SignupPresenter_MembersInjector;
import com.fenrera.microblading.presentation.main.presenter.MainMenuPresenter;
import com.fenrera.microblading.presentation.main.presenter.MainPresenter;
import com.fenrera.microblading.presentation.main.presenter.MainPresenter_MembersInjector;
import com.fenrera.microblading.presentation.news.presenter.NewsPresenter;
import com.fenrera.microblading.presentation.news.presenter.NewsPresenter_MembersInjector;
import com.fenrera.microblading.presentation.projects.presenter.ChooseProjectPresenter;
import com.fenrera.microblading.presentation.projects.presenter.ChooseProjectPresenter_MembersInjector;
import com.fenrera.microblading.presentation.projects.presenter.DetailProjectPresenter;
import com.fenrera.microblading.presentation.projects.presenter.DetailProjectPresenter_MembersInjector;
import com.fenrera.microblading.presentation.projects.presenter.ProjectEditorPresenter;
import com.fenrera.microblading.presentation.projects.presenter.ProjectEditorPresenter_MembersInjector;
import com.fenrera.microblading.presentation.projects.presenter.ProjectsPresenter;
import com.fenrera.microblading.presentation.projects.presenter.ProjectsPresenter_MembersInjector;
import com.fenrera.microblading.presentation.scheduling.presenter.SchedulingPresenter;
import com.fenrera.microblading.presentation.scheduling.presenter.SchedulingPresenter_MembersInjector;
import com.fenrera.microblading.presentation.user.presenter.PromocodePresenter;
import com.fenrera.microblading.presentation.user.presenter.PromocodePresenter_MembersInjector;
import com.fenrera.microblading.presentation.user.presenter.UpgradePresenter;
import com.fenrera.microblading.presentation.user.presenter.UpgradePresenter_MembersInjector;
import com.fenrera.microblading.presentation.user.presenter.UserFormsPresenter;
import com.fenrera.microblading.presentation.user.presenter.UserFormsPresenter_MembersInjector;
import com.fenrera.microblading.presentation.user.presenter.UserPresenter;
import com.fenrera.microblading.presentation.user.presenter.UserPresenter_MembersInjector;
import com.fenrera.microblading.ui.activity.LoginActivity;
import com.fenrera.microblading.ui.activity.LoginActivity_MembersInjector;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.fenrera.microblading.ui.activity.MainActivity_MembersInjector;
import com.fenrera.microblading.ui.activity.SplashActivity;
import com.fenrera.microblading.ui.activity.SplashActivity_MembersInjector;
import com.fenrera.microblading.ui.fragment.projects.CropProjectPhotoPresenter;
import com.fenrera.microblading.ui.fragment.projects.CropProjectPhotoPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Each Provider field is assigned once, in initialize, and never reassigned, so the objects they
 * cache live as long as this component; two components built separately share no cached objects,
 * only module objects if the same Builder was reused.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application taken from the AppModule; it is the root input for SharedPreferences, the
   * OkHttpClient, the purchase service and the documents service.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * One SharedPreferences object, read by both the auth repository and the user repository, so
   * both see the same stored values.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Auth repository over the shared preferences; the same cached object goes to the OkHttpClient
   * factory and to AuthInteractor.
   */
  private Provider<AuthRepository> providesAuthRepositoryProvider;

  /**
   * Gson used only as input to the converter factory, which in turn only feeds the
   * Retrofit.Builder provider.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Converter.Factory> provideConverterFactoryProvider;

  /**
   * The component's one OkHttpClient; besides going into the Retrofit.Builder provider, it is
   * handed directly to DocumentFormPresenter and UserPresenter and returned by getOkHttpClient.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Auth API built from the shared Retrofit; declared above the Retrofit fields but assigned after
   * them in initialize, because its factory must receive an already assigned
   * provideRetrofitProvider.
   */
  private Provider<AuthApi> providesLoginApiProvider;

  /**
   * Builder made from the converter factory and the HTTP client; provideRetrofitProvider turns it
   * into the single Retrofit that the auth, user, projects, documents, entries and news API
   * providers all receive.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * AuthService over the auth API; used by both AuthInteractor and ResetPasswordInteractor, which
   * therefore share it.
   */
  private Provider<AuthService> providesAuthServiceProvider;

  /**
   * One NavigatorHolder and one Router per component; MainActivity gets both, LoginActivity only
   * the holder, and most presenters the Router, so they all hold the same Router object.
   */
  private Provider<NavigatorHolder> providesNavigatorHolderProvider;

  private Provider<Router> providesRouterProvider;

  /**
   * Cached AuthInteractor shared by SplashActivity, MainPresenter, LoginPresenter,
   * SignupPresenter, UserPresenter and ResetPasswordInteractor.
   */
  private Provider<AuthInteractor> authInteractorProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * One ToolbarInteractor handed to every presenter through the TitledPresenter injector, except
   * UserFormsPresenter and LibraryPdfPresenter, which never receive it.
   */
  private Provider<ToolbarInteractor> toolbarInteractorProvider;

  private Provider<ProjectsApi> providesProjectsApiProvider;

  private Provider<ProjectsRepository> provideProjectsRepositoryProvider;

  /**
   * Cached ProjectsInteractor over the projects repository; also an input of
   * AttachProjectInteractor, so project screens and form attachment use the same object.
   */
  private Provider<ProjectsInteractor> projectsInteractorProvider;

  private Provider<AttachClientPhotoInteractor> attachClientPhotoInteractorProvider;

  private Provider<PurchaseService> providePurchaseServiceProvider;

  private Provider<UserApi> providesUserApiProvider;

  /**
   * The only provider not wrapped in DoubleCheck: each get() on it constructs another
   * UserInteractor, though the repository and API inside are the cached ones.
   */
  private Provider<UserInteractor> userInteractorProvider;

  /**
   * BillingInteractor is cached, but it was given userInteractorProvider itself rather than one
   * UserInteractor.
   */
  private Provider<BillingInteractor> billingInteractorProvider;

  private Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  /**
   * Despite its name this is the FormsService, built from DocumentsApi; FormsInteractor,
   * ClientFormsInteractor and LibraryInteractor all get this one object.
   */
  private Provider<FormsService> provideClientFormsServiceProvider;

  /**
   * LanguageRepository needs no other dependency; the same object goes to FormsInteractor and
   * LibraryInteractor.
   */
  private Provider<LanguageRepository> provideLanguageRepositoryProvider;

  /**
   * FormsInteractor is the hub of form editing: LibraryInteractor, DeleteFormInteractor and
   * EditFormInteractor are all built over this one cached instance, and getFormsInteractor returns
   * it.
   */
  private Provider<FormsInteractor> formsInteractorProvider;

  private Provider<ClientFormsInteractor> clientFormsInteractorProvider;

  private Provider<CreateClientFormInteractor> createClientFormInteractorProvider;

  private Provider<AttachProjectInteractor> attachProjectInteractorProvider;

  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<DeleteFormInteractor> deleteFormInteractorProvider;

  /**
   * DocumentsService needs both the Application and DocumentsApi; it backs DocumentsInteractor and
   * is returned by getDocumentsService.
   */
  private Provider<DocumentsService> provideDocumentsServiceProvider;

  /**
   * One DocumentsApi feeds two services, the FormsService and the DocumentsService.
   */
  private Provider<DocumentsApi> providesDocumentsApiProvider;

  private Provider<EditFormInteractor> editFormInteractorProvider;

  private Provider<EditFormItemInteractor> editFormItemInteractorProvider;

  private Provider<DocumentsInteractor> documentsInteractorProvider;

  /**
   * Events repository built over the entries API; CalendarInteractor is its only consumer here.
   */
  private Provider<EventsRepository> provideEventsRepositoryProvider;

  private Provider<EntriesApi> providesEntriesApiProvider;

  private Provider<CalendarInteractor> calendarInteractorProvider;

  /**
   * News chain: NewsApi to NewsService to NewsInteractor, used only by NewsPresenter.
   */
  private Provider<NewsApi> providesNewsApiProvider;

  private Provider<NewsService> providesNewsServiceProvider;

  private Provider<NewsInteractor> newsInteractorProvider;

  /**
   * Reached only from Builder.build(), after every module field is non-null; initialize runs
   * before the instance escapes, so inject and getter calls never see an unassigned provider.
   */
  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  /**
   * Sole way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Builds a new UserInteractor on every call by calling get() on the two cached providers, so the
   * repository and API are shared while the interactor is not; injecting ClientFormsPresenter and
   * then PromocodePresenter gives two distinct UserInteractors over one UserRepository.
   */
  private UserInteractor userInteractor() {
    return new UserInteractor(provideUserRepositoryProvider.get(), providesUserApiProvider.get());
  }

  /**
   * Each create(...) receives the current value of the fields passed to it, so a field must be
   * assigned before any line that passes it; moving the Retrofit assignment below the auth API one
   * would hand that factory null. Wrapping a factory builds nothing yet: objects are made on the
   * first get().
   */
  private void initialize(final Builder builder) {  
    // The AppModule is the one module build() insists on; every other builder module here is
    // either default-constructed or set by build().
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // SharedPreferences and then the auth repository come first because the OkHttpClient provider
    // below takes the auth repository provider.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvidesSharedPreferencesFactory.create(builder.dataModule, provideApplicationProvider));

    this.providesAuthRepositoryProvider = DoubleCheck.provider(AuthDataModule_ProvidesAuthRepositoryFactory.create(builder.authDataModule, providesSharedPreferencesProvider));

    // Gson and its converter factory do not depend on the auth chain, but both must be assigned
    // before the Retrofit.Builder provider that takes the converter factory.
    this.provideGsonProvider = DoubleCheck.provider(DataModule_ProvideGsonFactory.create(builder.dataModule));

    this.provideConverterFactoryProvider = DoubleCheck.provider(DataModule_ProvideConverterFactoryFactory.create(builder.dataModule, provideGsonProvider));

    // The HTTP client takes the auth repository and Application providers, tying the client to the
    // same repository AuthInteractor gets.
    this.provideOkHttpClientProvider = DoubleCheck.provider(DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, providesAuthRepositoryProvider, provideApplicationProvider));

    this.provideRetrofitBuilderProvider = DoubleCheck.provider(DataModule_ProvideRetrofitBuilderFactory.create(builder.dataModule, provideConverterFactoryProvider, provideOkHttpClientProvider));

    // Single Retrofit provider; the six API providers in this method all receive this same field.
    this.provideRetrofitProvider = DoubleCheck.provider(DataModule_ProvideRetrofitFactory.create(builder.dataModule, provideRetrofitBuilderProvider));

    this.providesLoginApiProvider = DoubleCheck.provider(AuthApiModule_ProvidesLoginApiFactory.create(builder.authApiModule, provideRetrofitProvider));

    this.providesAuthServiceProvider = DoubleCheck.provider(AuthDataModule_ProvidesAuthServiceFactory.create(builder.authDataModule, providesLoginApiProvider));

    // AuthInteractor needs AuthService and the auth repository, both assigned above.
    this.authInteractorProvider = DoubleCheck.provider(AuthInteractor_Factory.create(providesAuthServiceProvider, providesAuthRepositoryProvider));

    // The navigation providers take only the module, so their place in this order is free as long
    // as they precede the interactors and injections that use the Router.
    this.providesNavigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvidesNavigatorHolderFactory.create(builder.navigationModule));

    this.providesRouterProvider = DoubleCheck.provider(NavigationModule_ProvidesRouterFactory.create(builder.navigationModule));

    this.providesUserApiProvider = DoubleCheck.provider(UserApiModule_ProvidesUserApiFactory.create(builder.userApiModule, provideRetrofitProvider));

    // The user repository takes the user API and the shared preferences, so both must already be
    // assigned.
    this.provideUserRepositoryProvider = DoubleCheck.provider(UserDataModule_ProvideUserRepositoryFactory.create(builder.userDataModule, providesUserApiProvider, providesSharedPreferencesProvider));

    // ToolbarInteractor's factory takes no arguments; it is still cached, giving one toolbar state
    // for all presenters.
    this.toolbarInteractorProvider = DoubleCheck.provider(ToolbarInteractor_Factory.create());

    this.providesProjectsApiProvider = DoubleCheck.provider(ProjectsApiModule_ProvidesProjectsApiFactory.create(builder.projectsApiModule, provideRetrofitProvider));

    this.provideProjectsRepositoryProvider = DoubleCheck.provider(ProjectsDataModule_ProvideProjectsRepositoryFactory.create(builder.projectsDataModule, providesProjectsApiProvider));

    this.projectsInteractorProvider = DoubleCheck.provider(ProjectsInteractor_Factory.create(provideProjectsRepositoryProvider));

    this.attachClientPhotoInteractorProvider = DoubleCheck.provider(AttachClientPhotoInteractor_Factory.create());

    // PurchaseService is built from the Application alone.
    this.providePurchaseServiceProvider = DoubleCheck.provider(PurchaseModule_ProvidePurchaseServiceFactory.create(builder.purchaseModule, provideApplicationProvider));

    // Left unwrapped, so every get() here builds a new UserInteractor; BillingInteractor and
    // CreateClientFormInteractor get this provider, not a fixed instance.
    this.userInteractorProvider = UserInteractor_Factory.create(provideUserRepositoryProvider, providesUserApiProvider);

    this.billingInteractorProvider = DoubleCheck.provider(BillingInteractor_Factory.create(providePurchaseServiceProvider, userInteractorProvider));

    // ResetPasswordInteractor depends on both AuthService and AuthInteractor, so it must come
    // after both.
    this.resetPasswordInteractorProvider = DoubleCheck.provider(ResetPasswordInteractor_Factory.create(providesAuthServiceProvider, authInteractorProvider));

    // DocumentsApi is assigned here, ahead of both services that use it: the FormsService just
    // below and the DocumentsService further down.
    this.providesDocumentsApiProvider = DoubleCheck.provider(DocumentsApiModule_ProvidesDocumentsApiFactory.create(builder.documentsApiModule, provideRetrofitProvider));

    this.provideClientFormsServiceProvider = DoubleCheck.provider(FormsDataModule_ProvideClientFormsServiceFactory.create(builder.formsDataModule, providesDocumentsApiProvider));

    this.provideLanguageRepositoryProvider = DoubleCheck.provider(FormsDataModule_ProvideLanguageRepositoryFactory.create(builder.formsDataModule));

    // FormsInteractor needs the FormsService and the language repository, the two assignments just
    // above.
    this.formsInteractorProvider = DoubleCheck.provider(FormsInteractor_Factory.create(provideClientFormsServiceProvider, provideLanguageRepositoryProvider));

    this.clientFormsInteractorProvider = DoubleCheck.provider(ClientFormsInteractor_Factory.create(provideClientFormsServiceProvider));

    // Needs the Router, ClientFormsInteractor and the unwrapped user provider, so it must follow
    // the ClientFormsInteractor assignment.
    this.createClientFormInteractorProvider = DoubleCheck.provider(CreateClientFormInteractor_Factory.create(providesRouterProvider, clientFormsInteractorProvider, userInteractorProvider));

    // AttachProjectInteractor combines the projects interactor, the Router and the client forms
    // interactor, all assigned earlier.
    this.attachProjectInteractorProvider = DoubleCheck.provider(AttachProjectInteractor_Factory.create(projectsInteractorProvider, providesRouterProvider, clientFormsInteractorProvider));

    // LibraryInteractor takes the FormsService and language repository directly and also
    // FormsInteractor, which holds those same cached objects.
    this.libraryInteractorProvider = DoubleCheck.provider(LibraryInteractor_Factory.create(provideClientFormsServiceProvider, formsInteractorProvider, provideLanguageRepositoryProvider));

    this.deleteFormInteractorProvider = DoubleCheck.provider(DeleteFormInteractor_Factory.create(formsInteractorProvider));

    // The DocumentsService is assigned late but before DocumentsInteractor, its only consumer in
    // this method.
    this.provideDocumentsServiceProvider = DoubleCheck.provider(FormsDataModule_ProvideDocumentsServiceFactory.create(builder.formsDataModule, provideApplicationProvider, providesDocumentsApiProvider));

    this.editFormInteractorProvider = DoubleCheck.provider(EditFormInteractor_Factory.create(formsInteractorProvider));

    // EditFormItemInteractor is built over the cached EditFormInteractor, so EditFormPresenter and
    // EditFormItemPresenter work through one shared EditFormInteractor.
    this.editFormItemInteractorProvider = DoubleCheck.provider(EditFormItemInteractor_Factory.create(editFormInteractorProvider));

    this.documentsInteractorProvider = DoubleCheck.provider(DocumentsInteractor_Factory.create(provideDocumentsServiceProvider));

    // Entries API, events repository and CalendarInteractor form a separate chain off the shared
    // Retrofit.
    this.providesEntriesApiProvider = DoubleCheck.provider(EntriesApiModule_ProvidesEntriesApiFactory.create(builder.entriesApiModule, provideRetrofitProvider));

    this.provideEventsRepositoryProvider = DoubleCheck.provider(CalendarDataModule_ProvideEventsRepositoryFactory.create(builder.calendarDataModule, providesEntriesApiProvider));

    this.calendarInteractorProvider = DoubleCheck.provider(CalendarInteractor_Factory.create(provideEventsRepositoryProvider));

    // The news chain is last; nothing else in this method depends on it.
    this.providesNewsApiProvider = DoubleCheck.provider(NewsApiModule_ProvidesNewsApiFactory.create(builder.newsApiModule, provideRetrofitProvider));

    this.providesNewsServiceProvider = DoubleCheck.provider(NewsDataModule_ProvidesNewsServiceFactory.create(builder.newsDataModule, providesNewsApiProvider));

    this.newsInteractorProvider = DoubleCheck.provider(NewsInteractor_Factory.create(providesNewsServiceProvider));
  }

  /**
   * Each public inject overload forwards to a private method that calls the members injector
   * setters and drops the returned instance. Overloads are picked by the argument's compile-time
   * type, so an object passed as a supertype gets only that type's members.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * Unlike the activities, the service receives a UserInteractor that no other object shares.
   */
  @Override
  public void inject(MicrobladingInstanceService service) {
    injectMicrobladingInstanceService(service);
  }

  @Override
  public void inject(MainPresenter presenter) {
    injectMainPresenter(presenter);
  }

  @Override
  public void inject(LoginPresenter presenter) {
    injectLoginPresenter(presenter);
  }

  @Override
  public void inject(ProjectsPresenter presenter) {
    injectProjectsPresenter(presenter);
  }

  @Override
  public void inject(ProjectEditorPresenter presenter) {
    injectProjectEditorPresenter(presenter);
  }

  @Override
  public void inject(SignupPresenter presenter) {
    injectSignupPresenter(presenter);
  }

  @Override
  public void inject(ResetPasswordPresenter presenter) {
    injectResetPasswordPresenter(presenter);
  }

  @Override
  public void inject(CompletePasswordResetPresenter presenter) {
    injectCompletePasswordResetPresenter(presenter);
  }

  @Override
  public void inject(ChooseFormsPresenter presenter) {
    injectChooseFormsPresenter(presenter);
  }

  @Override
  public void inject(MailFormsPresenter presenter) {
    injectMailFormsPresenter(presenter);
  }

  @Override
  public void inject(ClientFormsPresenter presenter) {
    injectClientFormsPresenter(presenter);
  }

  @Override
  public void inject(DetailClientFormPresenter presenter) {
    injectDetailClientFormPresenter(presenter);
  }

  @Override
  public void inject(ChooseProjectPresenter presenter) {
    injectChooseProjectPresenter(presenter);
  }

  @Override
  public void inject(DocumentFormPresenter presenter) {
    injectDocumentFormPresenter(presenter);
  }

  @Override
  public void inject(DetailProjectPresenter presenter) {
    injectDetailProjectPresenter(presenter);
  }

  @Override
  public void inject(UserPresenter presenter) {
    injectUserPresenter(presenter);
  }

  @Override
  public void inject(UserFormsPresenter presenter) {
    injectUserFormsPresenter(presenter);
  }

  @Override
  public void inject(EditFormPresenter presenter) {
    injectEditFormPresenter(presenter);
  }

  @Override
  public void inject(EditFormItemPresenter presenter) {
    injectEditFormItemPresenter(presenter);
  }

  @Override
  public void inject(DocumentPresenter presenter) {
    injectDocumentPresenter(presenter);
  }

  @Override
  public void inject(PromocodePresenter presenter) {
    injectPromocodePresenter(presenter);
  }

  @Override
  public void inject(UpgradePresenter presenter) {
    injectUpgradePresenter(presenter);
  }

  @Override
  public void inject(SchedulingPresenter presenter) {
    injectSchedulingPresenter(presenter);
  }

  @Override
  public void inject(LoginCommonPresenter presenter) {
    injectLoginCommonPresenter(presenter);
  }

  @Override
  public void inject(CropProjectPhotoPresenter presenter) {
    injectCropProjectPhotoPresenter(presenter);
  }

  @Override
  public void inject(LibraryPresenter presenter) {
    injectLibraryPresenter(presenter);
  }

  @Override
  public void inject(LibraryPdfPresenter presenter) {
    injectLibraryPdfPresenter(presenter);
  }

  @Override
  public void inject(NewsPresenter presenter) {
    injectNewsPresenter(presenter);
  }

  /**
   * Returns the object cached in the same provider that the Retrofit.Builder provider was given,
   * so repeated calls return one client.
   */
  @Override
  public OkHttpClient getOkHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  /**
   * These getters expose cached instances to code outside member injection; each returns the same
   * object that presenters injected by this component receive.
   */
  @Override
  public DocumentsService getDocumentsService() {
    return provideDocumentsServiceProvider.get();
  }

  @Override
  public FormsInteractor getFormsInteractor() {
    return formsInteractorProvider.get();
  }

  @Override
  public CreateClientFormInteractor getCreateClientFormInteractor() {
    return createClientFormInteractorProvider.get();
  }

  @Override
  public ClientFormsInteractor getClientFormsInteractor() {
    return clientFormsInteractorProvider.get();
  }

  /**
   * The MainMenuPresenter overload sits apart from the other inject methods; it only receives the
   * toolbar interactor.
   */
  @Override
  public void inject(MainMenuPresenter presenter) {
    injectMainMenuPresenter(presenter);
  }

  /**
   * The splash screen needs only the shared AuthInteractor.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    return instance;
  }

  /**
   * MainActivity receives the same NavigatorHolder and Router instances that presenters and
   * LoginActivity get.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectNavigatorHolder(instance, providesNavigatorHolderProvider.get());
    MainActivity_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * LoginActivity gets the shared NavigatorHolder but no Router.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectNavigatorHolder(instance, providesNavigatorHolderProvider.get());
    return instance;
  }

  /**
   * The service receives a newly built UserInteractor through the setter named
   * injectUserInteractor.
   */
  private MicrobladingInstanceService injectMicrobladingInstanceService(MicrobladingInstanceService instance) {
    MicrobladingInstanceService_MembersInjector.injectUserInteractor(instance, userInteractor());
    return instance;
  }

  /**
   * The base-type injector sets the toolbar interactor first, then the MainPresenter setters add
   * six cached objects, including BillingInteractor.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    MainPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    MainPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    MainPresenter_MembersInjector.injectProjectsInteractor(instance, projectsInteractorProvider.get());
    MainPresenter_MembersInjector.injectAttachClientPhotoInteractor(instance, attachClientPhotoInteractorProvider.get());
    MainPresenter_MembersInjector.injectBillingInteractor(instance, billingInteractorProvider.get());
    return instance;
  }

  /**
   * Login, signup and both password-reset presenters get the Router plus an auth-related
   * interactor; the reset screens share one ResetPasswordInteractor.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    LoginPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    LoginPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private ProjectsPresenter injectProjectsPresenter(ProjectsPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    ProjectsPresenter_MembersInjector.injectProjectsInteractor(instance, projectsInteractorProvider.get());
    ProjectsPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private ProjectEditorPresenter injectProjectEditorPresenter(ProjectEditorPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    ProjectEditorPresenter_MembersInjector.injectProjectsInteractor(instance, projectsInteractorProvider.get());
    ProjectEditorPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private SignupPresenter injectSignupPresenter(SignupPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    SignupPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    SignupPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private ResetPasswordPresenter injectResetPasswordPresenter(ResetPasswordPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    ResetPasswordPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    ResetPasswordPresenter_MembersInjector.injectResetPasswordInteractor(instance, resetPasswordInteractorProvider.get());
    return instance;
  }

  private CompletePasswordResetPresenter injectCompletePasswordResetPresenter(CompletePasswordResetPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    CompletePasswordResetPresenter_MembersInjector.injectResetPasswordInteractor(instance, resetPasswordInteractorProvider.get());
    CompletePasswordResetPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * ChooseFormsPresenter and MailFormsPresenter receive the same three dependencies, all cached,
   * so both screens act on one FormsInteractor and one CreateClientFormInteractor.
   */
  private ChooseFormsPresenter injectChooseFormsPresenter(ChooseFormsPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    ChooseFormsPresenter_MembersInjector.injectFormsInteractor(instance, formsInteractorProvider.get());
    ChooseFormsPresenter_MembersInjector.injectCreateFormInteractor(instance, createClientFormInteractorProvider.get());
    ChooseFormsPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private MailFormsPresenter injectMailFormsPresenter(MailFormsPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    MailFormsPresenter_MembersInjector.injectFormsInteractor(instance, formsInteractorProvider.get());
    MailFormsPresenter_MembersInjector.injectCreateFormInteractor(instance, createClientFormInteractorProvider.get());
    MailFormsPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Gets the cached form interactors but a fresh UserInteractor from userInteractor(), not shared
   * with any other injected object.
   */
  private ClientFormsPresenter injectClientFormsPresenter(ClientFormsPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    ClientFormsPresenter_MembersInjector.injectClientFormsInteractor(instance, clientFormsInteractorProvider.get());
    ClientFormsPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    ClientFormsPresenter_MembersInjector.injectCreateFormInteractor(instance, createClientFormInteractorProvider.get());
    ClientFormsPresenter_MembersInjector.injectUserInteractor(instance, userInteractor());
    return instance;
  }

  /**
   * Detail form and project choice screens share one AttachProjectInteractor, so the attach flow
   * they drive runs on a single object.
   */
  private DetailClientFormPresenter injectDetailClientFormPresenter(DetailClientFormPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    DetailClientFormPresenter_MembersInjector.injectClientFormsInteractor(instance, clientFormsInteractorProvider.get());
    DetailClientFormPresenter_MembersInjector.injectAttachProjectInteractor(instance, attachProjectInteractorProvider.get());
    DetailClientFormPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private ChooseProjectPresenter injectChooseProjectPresenter(ChooseProjectPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    ChooseProjectPresenter_MembersInjector.injectAttachProjectInteractor(instance, attachProjectInteractorProvider.get());
    ChooseProjectPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Besides the form interactors, this presenter receives a fresh UserInteractor and the shared
   * OkHttpClient directly.
   */
  private DocumentFormPresenter injectDocumentFormPresenter(DocumentFormPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    DocumentFormPresenter_MembersInjector.injectFormsInteractor(instance, formsInteractorProvider.get());
    DocumentFormPresenter_MembersInjector.injectCreateClientFormInteractor(instance, createClientFormInteractorProvider.get());
    DocumentFormPresenter_MembersInjector.injectAttachClientPhotoInteractor(instance, attachClientPhotoInteractorProvider.get());
    DocumentFormPresenter_MembersInjector.injectUserInteractor(instance, userInteractor());
    DocumentFormPresenter_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  private DetailProjectPresenter injectDetailProjectPresenter(DetailProjectPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    DetailProjectPresenter_MembersInjector.injectProjectsInteractor(instance, projectsInteractorProvider.get());
    DetailProjectPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Widest presenter injection: seven setters, mixing cached interactors with a newly built
   * UserInteractor and the shared HTTP client.
   */
  private UserPresenter injectUserPresenter(UserPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    UserPresenter_MembersInjector.injectUserInteractor(instance, userInteractor());
    UserPresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    UserPresenter_MembersInjector.injectFormInteractor(instance, formsInteractorProvider.get());
    UserPresenter_MembersInjector.injectLibraryInteractor(instance, libraryInteractorProvider.get());
    UserPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    UserPresenter_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
    return instance;
  }

  /**
   * No toolbar interactor is set here; the delete and edit interactors it gets are both built over
   * the same FormsInteractor it also receives.
   */
  private UserFormsPresenter injectUserFormsPresenter(UserFormsPresenter instance) {
    UserFormsPresenter_MembersInjector.injectFormInteractor(instance, formsInteractorProvider.get());
    UserFormsPresenter_MembersInjector.injectDeleteFormInteractor(instance, deleteFormInteractorProvider.get());
    UserFormsPresenter_MembersInjector.injectEditFormInteractor(instance, editFormInteractorProvider.get());
    UserFormsPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * The setter named injectFormInteractor is given the EditFormInteractor, not FormsInteractor;
   * the item interactor it also gets wraps that same EditFormInteractor.
   */
  private EditFormPresenter injectEditFormPresenter(EditFormPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    EditFormPresenter_MembersInjector.injectFormInteractor(instance, editFormInteractorProvider.get());
    EditFormPresenter_MembersInjector.injectLibraryInteractor(instance, libraryInteractorProvider.get());
    EditFormPresenter_MembersInjector.injectFormItemInteractor(instance, editFormItemInteractorProvider.get());
    EditFormPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Receives the same EditFormItemInteractor instance as EditFormPresenter.
   */
  private EditFormItemPresenter injectEditFormItemPresenter(EditFormItemPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    EditFormItemPresenter_MembersInjector.injectInteractor(instance, editFormItemInteractorProvider.get());
    EditFormItemPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private DocumentPresenter injectDocumentPresenter(DocumentPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    DocumentPresenter_MembersInjector.injectDocumentsInteractor(instance, documentsInteractorProvider.get());
    DocumentPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Only two dependencies and no Router: the toolbar interactor and a new UserInteractor.
   */
  private PromocodePresenter injectPromocodePresenter(PromocodePresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    PromocodePresenter_MembersInjector.injectUserInteractor(instance, userInteractor());
    return instance;
  }

  /**
   * Gets the cached BillingInteractor, which carries the unwrapped user provider rather than a
   * fixed UserInteractor.
   */
  private UpgradePresenter injectUpgradePresenter(UpgradePresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    UpgradePresenter_MembersInjector.injectBillingInteractor(instance, billingInteractorProvider.get());
    UpgradePresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Scheduling gets the calendar interactor and no Router.
   */
  private SchedulingPresenter injectSchedulingPresenter(SchedulingPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    SchedulingPresenter_MembersInjector.injectCalendarInteractor(instance, calendarInteractorProvider.get());
    return instance;
  }

  /**
   * Shares the cached ResetPasswordInteractor with the two reset presenters.
   */
  private LoginCommonPresenter injectLoginCommonPresenter(LoginCommonPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    LoginCommonPresenter_MembersInjector.injectResetPasswordInteractor(instance, resetPasswordInteractorProvider.get());
    LoginCommonPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Lives under the ui.fragment package but is injected like the other presenters, with the
   * projects interactor and Router.
   */
  private CropProjectPhotoPresenter injectCropProjectPhotoPresenter(CropProjectPhotoPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    CropProjectPhotoPresenter_MembersInjector.injectProjectsInteractor(instance, projectsInteractorProvider.get());
    CropProjectPhotoPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private LibraryPresenter injectLibraryPresenter(LibraryPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    LibraryPresenter_MembersInjector.injectLibraryInteractor(instance, libraryInteractorProvider.get());
    LibraryPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Like UserFormsPresenter, this one skips the toolbar interactor.
   */
  private LibraryPdfPresenter injectLibraryPdfPresenter(LibraryPdfPresenter instance) {
    LibraryPdfPresenter_MembersInjector.injectLibraryInteractor(instance, libraryInteractorProvider.get());
    LibraryPdfPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * NewsPresenter is the only consumer of the news chain built at the end of initialize.
   */
  private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    NewsPresenter_MembersInjector.injectNewsInteractor(instance, newsInteractorProvider.get());
    NewsPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  /**
   * Receives only the toolbar interactor.
   */
  private MainMenuPresenter injectMainMenuPresenter(MainMenuPresenter instance) {
    TitledPresenter_MembersInjector.injectToolbarInteractor(instance, toolbarInteractorProvider.get());
    return instance;
  }

  /**
   * Collects module objects; only appModule has a setter, so every other module is always
   * default-constructed by build().
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private AppModule appModule;

    /**
     * Each remaining module field stays null until build() fills it with a new default instance.
     */
    private DataModule dataModule;

    private AuthDataModule authDataModule;

    private ProjectsDataModule projectsDataModule;

    private FormsDataModule formsDataModule;

    private UserDataModule userDataModule;

    private CalendarDataModule calendarDataModule;

    private PurchaseModule purchaseModule;

    private NewsDataModule newsDataModule;

    private AuthApiModule authApiModule;

    private ProjectsApiModule projectsApiModule;

    private DocumentsApiModule documentsApiModule;

    private UserApiModule userApiModule;

    private EntriesApiModule entriesApiModule;

    private NewsApiModule newsApiModule;

    private NavigationModule navigationModule;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {
    }

    /**
     * The AppModule check runs before any default is created; then each null module gets a new
     * instance; then the component is constructed from this Builder.
     */
    public AppComponent build() {
      // A missing AppModule fails fast with an IllegalStateException naming the module's canonical
      // class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // On a first build() each of these checks finds null and creates a default; calling build()
      // again on the same Builder reuses those defaults, so both components share module objects
      // but not cached providers.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (authDataModule == null) {
        this.authDataModule = new AuthDataModule();
      }
      if (projectsDataModule == null) {
        this.projectsDataModule = new ProjectsDataModule();
      }
      if (formsDataModule == null) {
        this.formsDataModule = new FormsDataModule();
      }
      if (userDataModule == null) {
        this.userDataModule = new UserDataModule();
      }
      if (calendarDataModule == null) {
        this.calendarDataModule = new CalendarDataModule();
      }
      if (purchaseModule == null) {
        this.purchaseModule = new PurchaseModule();
      }
      if (newsDataModule == null) {
        this.newsDataModule = new NewsDataModule();
      }
      if (authApiModule == null) {
        this.authApiModule = new AuthApiModule();
      }
      if (projectsApiModule == null) {
        this.projectsApiModule = new ProjectsApiModule();
      }
      if (documentsApiModule == null) {
        this.documentsApiModule = new DocumentsApiModule();
      }
      if (userApiModule == null) {
        this.userApiModule = new UserApiModule();
      }
      if (entriesApiModule == null) {
        this.entriesApiModule = new EntriesApiModule();
      }
      if (newsApiModule == null) {
        this.newsApiModule = new NewsApiModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // The component reads the module fields during initialize and keeps no reference to this
      // Builder.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this Builder for chaining; a second call replaces the first module.
     */
    public Builder appModule(AppModule appModule) {
      // A null argument throws at once from checkNotNull, before build() could report the missing
      // module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
