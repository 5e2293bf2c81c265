/*
 * Signs in a second account first to get a code that belongs to someone else, then signs in as the
 * main account and opens the promo screen through the router. It checks that the screen shows the
 * account's own code and that sharing sends text ending with that code. It also checks that an
 * unknown code shows the not-valid message, and that the other account's code shows success and
 * leaves six available forms.
 */
package com.fenrera.microblading.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PromocodeTest extends BackendCase {

    @Test
    public void theOwnCodeIsSharedAFriendsCodeIsCreditedAndAWrongOneShowsTheError() throws Exception {
        signIn("bob@salon.test", "+15550002222");
        // The other account's code is read right after its sign-in, before the next sign-in
        // switches accounts.
        String friendsCode = backend.store.promoCode("bob@salon.test");
        signIn("ann@salon.test", "+15550001111");
        UserRepository account = new UserDataModule().provideUserRepository(
                new UserApiModule().providesUserApi(retrofit), new DataModule().providesSharedPreferences(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> main.getFragmentManager().findFragmentById(R.id.mainContainer) != null);
        main.router.navigateTo("promo");
        String ownCode = backend.store.promoCode("ann@salon.test");
        // The wait ends only once the promo fragment is attached and its text view shows the
        // account's own code.
        awaitOnMain(() -> promo(main) != null && ownCode.contentEquals(promo(main).promocodeTextView.getText()));
        PromocodeFragment promo = promo(main);
        assertEquals(ownCode, promo.promocodeTextView.getText().toString());

        withText(promo.getView(), main.getString(R.string.share_promo)).get(0).performClick();
        // Only the next started activity is read, and it must be a chooser wrapping the share
        // intent under EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("promo code: " + ownCode));

        // The unknown code goes first, so the later success message can only come from the other
        // account's code.
        enter(promo, main, "NOSUCHCODE");
        awaitOnMain(() -> !withText(promo.getView(), main.getString(R.string.code_is_not_valid)).isEmpty());
        assertTrue(!withText(promo.getView(), main.getString(R.string.code_is_not_valid)).isEmpty());
        enter(promo, main, friendsCode);
        awaitOnMain(() -> !withText(promo.getView(), main.getString(R.string.success)).isEmpty());
        assertEquals(6, account.getUser().blockingGet().getAvailableForms());
    }

    private static PromocodeFragment promo(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.mainContainer) instanceof PromocodeFragment
                ? (PromocodeFragment) main.getFragmentManager().findFragmentById(R.id.mainContainer) : null;
    }

    /**
     * Opens the code entry dialog through its button text, types into the dialog's first EditText
     * and confirms. The result is then looked for on the promo screen, not in the dialog.
     */
    private static void enter(PromocodeFragment promo, MainActivity main, String code) {
        withText(promo.getView(), main.getString(R.string.enter_promo_code)).get(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }


}
