/*
 * Runs MainActivity under Robolectric and walks the upgrade screen with the billing stub. The
 * three purchase buttons must show the catalog's prices, a purchase flow with nothing prepared
 * must leave the form count at 3, and prepared purchases of the pack and the yearly subscription
 * must be credited. A UserRepository built from BackendCase's retrofit and app reads the user back
 * after each click. Each paid step calls BillingClient.purchaseForTest before its click, since the
 * stub decides paid or cancelled when the flow is launched.
 */
package com.fenrera.microblading.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.fenrera.microblading.R;
import com.fenrera.microblading.api.user.UserApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.DataModule;
import com.fenrera.microblading.data.user.UserDataModule;
import com.fenrera.microblading.domain.user.repository.UserRepository;
import com.fenrera.microblading.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends BackendCase {

    @Test
    public void theStoreListsTheProductsAPurchaseEndsUnpaidAndOnlyAPaidOneIsCredited() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        UserRepository account = new UserDataModule().provideUserRepository(
                new UserApiModule().providesUserApi(retrofit), new DataModule().providesSharedPreferences(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> shadowOf(main).getOptionsMenu() != null);
        shadowOf(main).clickMenuItem(R.id.upgradeToPro);
        awaitOnMain(() -> main.findViewById(R.id.packButton) != null);
        assertEquals("$9.99", ((Button) main.findViewById(R.id.packButton)).getText().toString());
        assertEquals("$14.99 per month", ((Button) main.findViewById(R.id.subscriptionButton)).getText().toString());
        assertEquals("$119.99 per year", ((Button) main.findViewById(R.id.subscriptionYearButton)).getText().toString());

        // Nothing is prepared yet, so the stub ends this flow as cancelled by the user and the
        // count must stay at 3.
        main.findViewById(R.id.packButton).performClick();
        awaitOnMain(() -> false);
        assertEquals(3, account.getUser().blockingGet().getAvailableForms());

        BillingClient.purchaseForTest("microblading_pack");
        main.findViewById(R.id.packButton).performClick();
        // 13 is the 3 forms from before plus the 10 that the pack's catalog title names.
        awaitOnMain(() -> account.getUser().blockingGet().getAvailableForms() == 13);
        assertEquals(13, account.getUser().blockingGet().getAvailableForms());

        assertFalse(account.getUser().blockingGet().getSubscription());
        BillingClient.purchaseForTest("microblading_unlimited_yearly");
        main.findViewById(R.id.subscriptionYearButton).performClick();
        awaitOnMain(() -> account.getUser().blockingGet().getSubscription());
        assertTrue(account.getUser().blockingGet().getSubscription());
    }
}
