/*
 * Assembles the objects behind document and PDF creation and injects them into two presenters and
 * a fragment. A Builder collects a required DocumentDataModule and AppComponent and makes a
 * DocumentNavigationModule itself. The constructor then runs initialize once to build every
 * provider. Router, NavigatorHolder and CreatePdfInteractor are wrapped in DoubleCheck, so each is
 * created on first request and then shared by all injections from this component. The four
 * interactors and the service come from AppComponent getters on each request.
 */
package com.fenrera.microblading.di.documents;

import com.fenrera.microblading.data.forms.DocumentDataModule;
import com.fenrera.microblading.data.forms.DocumentDataModule_ProvideFilledModelFactory;
import com.fenrera.microblading.di.AppComponent;
import com.fenrera.microblading.domain.documents.ClientFormsInteractor;
import com.fenrera.microblading.domain.documents.CreateClientFormInteractor;
import com.fenrera.microblading.domain.documents.CreatePdfInteractor;
import com.fenrera.microblading.domain.documents.CreatePdfInteractor_Factory;
import com.fenrera.microblading.domain.documents.FormsInteractor;
import com.fenrera.microblading.domain.documents.model.FilledModel;
import com.fenrera.microblading.domain.documents.service.DocumentsService;
import com.fenrera.microblading.presentation.forms.presenter.CreatePdfPresenter;
import com.fenrera.microblading.presentation.forms.presenter.CreatePdfPresenter_MembersInjector;
import com.fenrera.microblading.presentation.forms.presenter.DocumentCreationPresenter;
import com.fenrera.microblading.presentation.forms.presenter.DocumentCreationPresenter_MembersInjector;
import com.fenrera.microblading.ui.fragment.forms.DocumentCreationFragment;
import com.fenrera.microblading.ui.fragment.forms.DocumentCreationFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

public final class DaggerDocumentComponent implements DocumentComponent {
  /**
   * Not cached itself, but its only reader is the cached CreatePdfInteractor factory, so in
   * practice the model is built once per component.
   */
  private Provider<FilledModel> provideFilledModelProvider;

  private Provider<Router> providesRouterProvider;

  /**
   * Each of the four AppComponent-backed providers calls the matching AppComponent getter on every
   * get(), so whether those objects are reused depends on AppComponent.
   */
  private Provider<CreateClientFormInteractor> getCreateClientFormInteractorProvider;

  private Provider<FormsInteractor> getFormsInteractorProvider;

  private Provider<ClientFormsInteractor> getClientFormsInteractorProvider;

  private Provider<DocumentsService> getDocumentsServiceProvider;

  private Provider<CreatePdfInteractor> createPdfInteractorProvider;

  private Provider<NavigatorHolder> providesNavigatorHolderProvider;

  private DaggerDocumentComponent(
      DocumentNavigationModule documentNavigationModuleParam,
      DocumentDataModule documentDataModuleParam,
      AppComponent appComponentParam) {
    initialize(documentNavigationModuleParam, documentDataModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DocumentNavigationModule documentNavigationModuleParam,
      final DocumentDataModule documentDataModuleParam, final AppComponent appComponentParam) {
    this.provideFilledModelProvider = DocumentDataModule_ProvideFilledModelFactory.create(documentDataModuleParam);
    // DoubleCheck makes the first get() create the Router, and every later get() returns that same
    // instance, even across threads.
    this.providesRouterProvider = DoubleCheck.provider(DocumentNavigationModule_ProvidesRouterFactory.create(documentNavigationModuleParam));
    this.getCreateClientFormInteractorProvider = new CreateClientFormInteractorProvider(appComponentParam);
    this.getFormsInteractorProvider = new FormsInteractorProvider(appComponentParam);
    this.getClientFormsInteractorProvider = new ClientFormsInteractorProvider(appComponentParam);
    this.getDocumentsServiceProvider = new DocumentsServiceProvider(appComponentParam);
    // Must follow the assignment of the six providers it captures; moving it earlier would pass
    // null in their place. Because it is cached, injecting a CreatePdfPresenter and then a
    // DocumentCreationPresenter gives both the same interactor object.
    this.createPdfInteractorProvider = DoubleCheck.provider(CreatePdfInteractor_Factory.create(provideFilledModelProvider, providesRouterProvider, getCreateClientFormInteractorProvider, getFormsInteractorProvider, getClientFormsInteractorProvider, getDocumentsServiceProvider));
    this.providesNavigatorHolderProvider = DoubleCheck.provider(DocumentNavigationModule_ProvidesNavigatorHolderFactory.create(documentNavigationModuleParam));
  }

  @Override
  public void inject(CreatePdfPresenter presenter) {
    injectCreatePdfPresenter(presenter);
  }

  @Override
  public void inject(DocumentCreationPresenter documentCreationPresenter) {
    injectDocumentCreationPresenter(documentCreationPresenter);
  }

  @Override
  public void inject(DocumentCreationFragment fragment) {
    injectDocumentCreationFragment(fragment);
  }

  private CreatePdfPresenter injectCreatePdfPresenter(CreatePdfPresenter instance) {
    CreatePdfPresenter_MembersInjector.injectCreatePdfInteractor(instance, createPdfInteractorProvider.get());
    return instance;
  }

  private DocumentCreationPresenter injectDocumentCreationPresenter(
      DocumentCreationPresenter instance) {
    DocumentCreationPresenter_MembersInjector.injectCreatePdfInteractor(instance, createPdfInteractorProvider.get());
    // This Router is the same instance the interactor received, since both come from the cached
    // providesRouterProvider.
    DocumentCreationPresenter_MembersInjector.injectRouter(instance, providesRouterProvider.get());
    return instance;
  }

  private DocumentCreationFragment injectDocumentCreationFragment(DocumentCreationFragment instance) {
    // The NavigatorHolder is cached too, so repeated fragment injections share one holder per
    // component.
    DocumentCreationFragment_MembersInjector.injectNavigatorHolder(instance, providesNavigatorHolderProvider.get());
    return instance;
  }

  public static final class Builder {
    private DocumentNavigationModule documentNavigationModule;

    private DocumentDataModule documentDataModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The Builder has no setter for the navigation module, so build() always uses the default
     * instance created here.
     */
    public DocumentComponent build() {
      if (documentNavigationModule == null) {
        this.documentNavigationModule = new DocumentNavigationModule();
      }
      // Throws IllegalStateException naming the missing class if documentDataModule or
      // appComponent was never set.
      Preconditions.checkBuilderRequirement(documentDataModule, DocumentDataModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDocumentComponent(documentNavigationModule, documentDataModule, appComponent);
    }

    public Builder documentDataModule(DocumentDataModule documentDataModule) {
      // Null is rejected with NullPointerException when set, so build() sees null only when the
      // setter was never called.
      this.documentDataModule = Preconditions.checkNotNull(documentDataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges to the parent AppComponent: each get() calls the getter again and throws
   * NullPointerException if it returns null. The three provider classes below follow the same
   * pattern for their own getters.
   */
  private static final class CreateClientFormInteractorProvider implements Provider<CreateClientFormInteractor> {
    private final AppComponent appComponent;

    CreateClientFormInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CreateClientFormInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getCreateClientFormInteractor());
    }
  }

  private static final class FormsInteractorProvider implements Provider<FormsInteractor> {
    private final AppComponent appComponent;

    FormsInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FormsInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getFormsInteractor());
    }
  }

  private static final class ClientFormsInteractorProvider implements Provider<ClientFormsInteractor> {
    private final AppComponent appComponent;

    ClientFormsInteractorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ClientFormsInteractor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getClientFormsInteractor());
    }
  }

  private static final class DocumentsServiceProvider implements Provider<DocumentsService> {
    private final AppComponent appComponent;

    DocumentsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentsService get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDocumentsService());
    }
  }
}
