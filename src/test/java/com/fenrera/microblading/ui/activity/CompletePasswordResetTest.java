/*
 * Follows a password reset from the emailed link to the main screen. The test signs in to create
 * the account, clears the token, asks the auth service for a reset, and opens LoginActivity with a
 * VIEW intent carrying the link stored by the test backend. On the new-password form, Done must
 * make no request while the two entries differ. Matching entries applied with the button must
 * start MainActivity. Logging in with the new password is the last step.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.auth.AuthDataModule;
import com.fenrera.microblading.api.auth.AuthApiModule;
import com.fenrera.microblading.domain.auth.model.AuthCredentials;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletePasswordResetTest extends BackendCase {

    @Test
    public void theEmailedLinkSetsANewPasswordAndOpensTheMainScreen() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        // The token is cleared before the reset request, so the flow runs without the session that
        // signIn created.
        authRepository.setToken("");
        new AuthDataModule().providesAuthService(new AuthApiModule().providesLoginApi(retrofit))
                .resetPassword("ann@salon.test").blockingGet();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(backend.store.resetLink("ann@salon.test")));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, link).setup().get();
        // The new-password form appears only after the activity has handled the link, so the test
        // waits for the confirm field before touching it.
        awaitOnMain(() -> login.findViewById(R.id.confirmPasswordEditText) != null);
        EditText password = login.findViewById(R.id.passwordEditText);
        EditText confirm = login.findViewById(R.id.confirmPasswordEditText);
        password.setText("newsecret");
        confirm.setText("newsecret");
        // The keyboard's Done runs the same checks as the apply button.
        password.setText("newsecret2");
        // The request count is taken just before Done, so any call that Done triggers would show
        // up as a difference.
        int calls = backend.requestCount();
        confirm.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Waiting on a condition that is never true gives pending main-thread work time to run
        // before the count is compared.
        awaitOnMain(() -> false);
        assertEquals(calls, backend.requestCount());
        // Restoring the matching value lets the apply button pass the same checks that Done
        // failed.
        password.setText("newsecret");
        login.findViewById(R.id.apply).performClick();
        awaitOnMain(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The token is cleared again, so the login below must succeed on the new password alone.
        authRepository.setToken("");
        new AuthDataModule().providesAuthService(new AuthApiModule().providesLoginApi(retrofit))
                .attemptLogin(new AuthCredentials("ann@salon.test", "newsecret", "")).blockingGet();
    }
}
