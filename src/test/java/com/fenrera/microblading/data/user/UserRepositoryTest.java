/*
 * Exercises the user repository, built from the user API and shared preferences, against the test
 * backend. The @Before method builds a fresh repository for each test. Each test then signs in and
 * checks one case: the free forms and subscription flag of a new account, saving the profile with
 * a null logo, or crediting purchases and a friend's promo code.
 */
package com.fenrera.microblading.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrera.microblading.api.user.UserApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.DataModule;
import com.fenrera.microblading.domain.user.model.User;
import com.fenrera.microblading.domain.user.repository.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest extends BackendCase {
    private UserRepository repository;

    @Before
    public void repository() {
        repository = new UserDataModule().provideUserRepository(
                new UserApiModule().providesUserApi(retrofit), new DataModule().providesSharedPreferences(app));
    }

    @Test
    public void aNewAccountHasFreeFormsAndNoSubscription() {
        signIn("ann@salon.test", "+15550001111");

        User user = repository.getUser().blockingGet();

        // A freshly registered account is expected to start with three forms and no subscription.
        assertEquals(3, user.getAvailableForms());
        assertFalse(user.getSubscription());
    }

    @Test
    public void theProfileSavesWithoutANewLogo() {
        signIn("ann@salon.test", "+15550001111");

        // The null last argument saves the name, address, email and phone without a new logo.
        // Reading the user back confirms that the server kept the values.
        repository.updateUser("Brow Studio", "1 Main St", "ann@salon.test", "+15550001111", null).blockingGet();

        User user = repository.getUser().blockingGet();
        assertEquals("Brow Studio", user.getSalonName());
        assertEquals("1 Main St", user.getAddress());
    }

    @Test
    public void purchasesAndAFriendsPromoCodeAreCredited() {
        // The friend's account is signed in only to read its promo code. Signing in again switches
        // the session to the account that redeems the code.
        signIn("bob@salon.test", "+15550002222");
        String friendsCode = repository.getUser().blockingGet().getPromoCode();
        signIn("ann@salon.test", "+15550001111");

        // Worked numbers: a new account has 3 forms, and the pack raises that to 13. The unlimited
        // purchase is checked only for its subscription flag. The promo code then brings the count
        // to 16.
        assertEquals(13, repository.consumePack("microblading_pack", "purchase-token").blockingGet().getAvailableForms());
        assertTrue(repository.consumePack("microblading_unlimited", "purchase-token").blockingGet().getSubscription());

        repository.activatePromocode(friendsCode).blockingAwait();
        assertEquals(16, repository.getUser().blockingGet().getAvailableForms());
        // Redeeming the same code a second time must fail, so the error from blockingAwait is
        // expected here.
        assertThrows(RuntimeException.class, () -> repository.activatePromocode(friendsCode).blockingAwait());
    }
}
