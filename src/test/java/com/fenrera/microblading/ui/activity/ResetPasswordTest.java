/*
 * Checks asking for a password reset from the login screen. The test opens the reset form, enters
 * the account's email and sends the request. It then waits for the log-in button to come back and
 * expects exactly one mail in the test backend's store.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends BackendCase {

    @Test
    public void aResetLinkIsEmailedAndTheLoginScreenComesBack() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        authRepository.setToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitOnMain(() -> true);

        login.findViewById(R.id.resetPasswordButton).performClick();
        // The send button exists only once the reset form is shown, so its presence is the signal
        // to continue.
        awaitOnMain(() -> login.findViewById(R.id.resetPassword) != null);
        ((EditText) login.findViewById(R.id.emailEditText)).setText("ann@salon.test");
        login.findViewById(R.id.resetPassword).performClick();
        awaitOnMain(() -> login.findViewById(R.id.logIn) != null);

        assertNotNull(login.findViewById(R.id.logIn));
        // One mail shows that the request reached the backend exactly once.
        assertEquals(1, backend.store.mails.size());
    }
}
