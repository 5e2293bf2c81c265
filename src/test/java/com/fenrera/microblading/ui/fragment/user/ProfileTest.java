/*
 * Opens the profile from the options menu and checks that it loads the signed-in email and phone.
 * It checks that a malformed email blocks saving without any backend request, and that a valid
 * save with a picked logo and a salon name reaches the backend. The result is read back through a
 * separately built user repository, so it reflects what the server stored, not what the form
 * holds.
 */
package com.fenrera.microblading.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.user.UserApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.DataModule;
import com.fenrera.microblading.data.user.UserDataModule;
import com.fenrera.microblading.domain.user.model.User;
import com.fenrera.microblading.ui.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends BackendCase {

    @Test
    public void theProfileLoadsAndSavesWithANewLogoAndAMalformedEmailIsRefusedBeforeAnyCall() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> shadowOf(main).getOptionsMenu() != null);
        shadowOf(main).clickMenuItem(R.id.userMenu);
        // Waits for the email field to hold the account's email, which shows the profile has
        // loaded and not just attached.
        awaitOnMain(() -> profile(main) != null && "ann@salon.test".equals(text(profile(main).emailInputLayout)));
        UserFragment profile = profile(main);
        assertEquals("+15550001111", text(profile.phoneInputLayout));

        // The count is taken before the malformed save, so any request it made would show as a
        // difference.
        int calls = backend.requestCount();
        profile.emailInputLayout.getEditText().setText("ann@");
        shadowOf(main).clickMenuItem(R.id.save_user_item);
        // The condition never holds, so this only gives the refused save its full wait before the
        // request count is compared.
        awaitOnMain(() -> false);
        assertEquals(calls, backend.requestCount());

        File logo = photo("picked.png");
        // The logo is delivered by calling onActivityResult directly with request code 128,
        // RESULT_OK and the picked file's URI, with no picker activity involved.
        profile.onActivityResult(128, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        profile.emailInputLayout.getEditText().setText("ann@salon.test");
        profile.salonInputLayout.getEditText().setText("Brow Studio");
        shadowOf(main).clickMenuItem(R.id.save_user_item);
        // The save counts as finished once at least one request has gone out and the email field
        // is enabled again.
        awaitOnMain(() -> backend.requestCount() > calls && profile.emailInputLayout.isEnabled());

        User saved = new UserDataModule().provideUserRepository(new UserApiModule().providesUserApi(retrofit),
                new DataModule().providesSharedPreferences(app)).getUser().blockingGet();
        assertEquals("Brow Studio", saved.getSalonName());
        assertFalse(saved.getSalon_logo().isEmpty());
        assertTrue(profile.salonInputLayout.isEnabled());
    }

    private static UserFragment profile(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.mainContainer) instanceof UserFragment
                ? (UserFragment) main.getFragmentManager().findFragmentById(R.id.mainContainer) : null;
    }

    private static String text(com.google.android.material.textfield.TextInputLayout layout) {
        return layout.getEditText().getText().toString();
    }
}
