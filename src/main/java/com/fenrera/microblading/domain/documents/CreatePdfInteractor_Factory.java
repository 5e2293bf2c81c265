package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.documents.model.FilledModel;
import com.fenrera.microblading.domain.documents.service.DocumentsService;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

/**
 * Assembles a CreatePdfInteractor from six providers. Two of them, the FilledModel and the Router,
 * feed the constructor. The other four, the CreateClientFormInteractor, FormsInteractor,
 * ClientFormsInteractor and DocumentsService, are written onto fields afterwards through
 * CreatePdfInteractor_MembersInjector. Every provider is resolved only inside get(), and its
 * result is used once per call.
 */
public final class CreatePdfInteractor_Factory implements Provider<CreatePdfInteractor> {
  /**
   * The FilledModel is obtained through a provider like the services, so each get() receives
   * whatever the injector binds for that type at the time of the call.
   */
  private final Provider<FilledModel> filledModelProvider;

  private final Provider<Router> routerProvider;

  /**
   * Resolving this provider also builds a CreateClientFormInteractor through its own two-stage
   * construction whenever it is backed by CreateClientFormInteractor_Factory.
   */
  private final Provider<CreateClientFormInteractor> createClientFormInteractorProvider;

  private final Provider<FormsInteractor> formsInteractorProvider;

  private final Provider<ClientFormsInteractor> clientFormsInteractorProvider;

  private final Provider<DocumentsService> documentsServiceProvider;

  public CreatePdfInteractor_Factory(
      Provider<FilledModel> filledModelProvider,
      Provider<Router> routerProvider,
      Provider<CreateClientFormInteractor> createClientFormInteractorProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<ClientFormsInteractor> clientFormsInteractorProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    this.filledModelProvider = filledModelProvider;
    this.routerProvider = routerProvider;
    this.createClientFormInteractorProvider = createClientFormInteractorProvider;
    this.formsInteractorProvider = formsInteractorProvider;
    this.clientFormsInteractorProvider = clientFormsInteractorProvider;
    this.documentsServiceProvider = documentsServiceProvider;
  }

  @Override
  public CreatePdfInteractor get() {
    // Constructor arguments are resolved first, FilledModel before Router, because the field
    // injections below need an existing object.
    CreatePdfInteractor instance =
        newInstance(filledModelProvider.get(), routerProvider.get());
    // The four injections run after the constructor has finished, so the constructor of
    // CreatePdfInteractor cannot use these fields. If any provider throws here, the partly filled
    // instance is dropped and never returned.
    CreatePdfInteractor_MembersInjector.injectCreateClientFormInteractor(
        instance, createClientFormInteractorProvider.get());
    CreatePdfInteractor_MembersInjector.injectFormsInteractor(
        instance, formsInteractorProvider.get());
    CreatePdfInteractor_MembersInjector.injectClientFormsInteractor(
        instance, clientFormsInteractorProvider.get());
    CreatePdfInteractor_MembersInjector.injectDocumentsService(
        instance, documentsServiceProvider.get());
    // Reaching this line means all four injected fields have been assigned.
    return instance;
  }

  public static CreatePdfInteractor_Factory create(
      Provider<FilledModel> filledModelProvider,
      Provider<Router> routerProvider,
      Provider<CreateClientFormInteractor> createClientFormInteractorProvider,
      Provider<FormsInteractor> formsInteractorProvider,
      Provider<ClientFormsInteractor> clientFormsInteractorProvider,
      Provider<DocumentsService> documentsServiceProvider) {
    return new CreatePdfInteractor_Factory(
        filledModelProvider,
        routerProvider,
        createClientFormInteractorProvider,
        formsInteractorProvider,
        clientFormsInteractorProvider,
        documentsServiceProvider);
  }

  /**
   * Covers only the constructor stage. The four injected fields are set solely by get() or by
   * calling the injector methods directly.
   */
  public static CreatePdfInteractor newInstance(FilledModel filledModel, Router router) {
    return new CreatePdfInteractor(filledModel, router);
  }
}
