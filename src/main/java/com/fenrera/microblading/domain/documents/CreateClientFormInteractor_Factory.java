/*
 * Builds CreateClientFormInteractor in two stages. First the constructor receives only a Router.
 * Then CreateClientFormInteractor_MembersInjector writes the ClientFormsInteractor and
 * UserInteractor fields onto the new object. All three providers are stored at construction and
 * resolved only inside get(). An object obtained from newInstance() alone carries just the Router.
 */
package com.fenrera.microblading.domain.documents;

import com.fenrera.microblading.domain.user.UserInteractor;

import javax.inject.Provider;

import ru.terrakok.cicerone.Router;

public final class CreateClientFormInteractor_Factory
        implements Provider<CreateClientFormInteractor> {
    private final Provider<Router> routerProvider;

    private final Provider<ClientFormsInteractor> clientFormsInteractorProvider;

    private final Provider<UserInteractor> userInteractorProvider;

    public CreateClientFormInteractor_Factory(
            Provider<Router> routerProvider,
            Provider<ClientFormsInteractor> clientFormsInteractorProvider,
            Provider<UserInteractor> userInteractorProvider) {
        this.routerProvider = routerProvider;
        this.clientFormsInteractorProvider = clientFormsInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public CreateClientFormInteractor get() {
        // Construction has to come first because the member injection below needs an existing
        // instance to write into.
        CreateClientFormInteractor instance = newInstance(routerProvider.get());
        // Field injection happens after the constructor has returned, so the constructor of
        // CreateClientFormInteractor cannot rely on these two fields.
        CreateClientFormInteractor_MembersInjector.injectClientFormsInteractor(
                instance, clientFormsInteractorProvider.get());
        CreateClientFormInteractor_MembersInjector.injectUserInteractor(
                instance, userInteractorProvider.get());
        // The object is returned only after both fields are set, so callers of get() never see it
        // half-filled.
        return instance;
    }

    public static CreateClientFormInteractor_Factory create(
            Provider<Router> routerProvider,
            Provider<ClientFormsInteractor> clientFormsInteractorProvider,
            Provider<UserInteractor> userInteractorProvider) {
        return new CreateClientFormInteractor_Factory(
                routerProvider, clientFormsInteractorProvider, userInteractorProvider);
    }

    /**
     * Takes only the Router. The two injected fields are not set here, so a caller using this
     * directly must also run both MembersInjector methods.
     */
    public static CreateClientFormInteractor newInstance(Router router) {
        return new CreateClientFormInteractor(router);
    }
}
