/*
 * Checks the login form's input rules. With a malformed email or an empty password, the log-in
 * button is disabled and clicking it sends no request to the test backend. A well-formed but wrong
 * password reaches the server and shows the invalid-credentials message on the password field's
 * layout.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends BackendCase {

    @Test
    public void malformedOrEmptyFieldsMakeNoCallAndAWrongPasswordShowsTheError() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        // The account is created through signIn and the token is then cleared, so the
        // wrong-password attempt runs against a real account from a signed-out screen.
        authRepository.setToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitOnMain(() -> true);
        EditText email = login.findViewById(R.id.emailEditText);
        EditText password = login.findViewById(R.id.passwordEditText);
        // This is the baseline request count. The clicks on the disabled button must leave it
        // unchanged.
        int calls = backend.requestCount();

        email.setText("ann@");
        password.setText("secret1");
        assertFalse(login.findViewById(R.id.logIn).isEnabled());
        // performClick calls the click listener even on a disabled view, so the request-count
        // check below also covers the listener's own checks.
        login.findViewById(R.id.logIn).performClick();
        email.setText("ann@salon.test");
        password.setText("");
        assertFalse(login.findViewById(R.id.logIn).isEnabled());
        login.findViewById(R.id.logIn).performClick();
        awaitOnMain(() -> false);
        assertEquals(calls, backend.requestCount());

        password.setText("wrong-password");
        login.findViewById(R.id.logIn).performClick();
        TextInputLayout passwordLayout = login.findViewById(R.id.password);
        // The error is set after the server answers, so the test waits for it instead of reading
        // it at once.
        awaitOnMain(() -> passwordLayout.getError() != null);
        assertEquals(login.getString(R.string.invalid_email_or_password), String.valueOf(passwordLayout.getError()));
    }
}
