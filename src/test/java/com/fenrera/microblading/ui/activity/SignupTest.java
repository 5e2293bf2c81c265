/*
 * Walks through sign-up on the login screen. The test fills in the email, the password and a phone
 * number without its leading prefix, submits, and waits for the SMS code form. A wrong code must
 * put an error on the code field. The test then re-enters a different full number, asks for a new
 * SMS, and reads the code for that number from the test backend's store. With that code,
 * MainActivity must be started.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignupTest extends BackendCase {

    @Test
    public void aNewAccountIsConfirmedWithTheCodeSentToTheReenteredPhoneAndOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitOnMain(() -> true);
        login.findViewById(R.id.dontHaveAccount).performClick();
        awaitOnMain(() -> login.findViewById(R.id.signUpForm) != null);

        ((EditText) login.findViewById(R.id.emailEditText)).setText("ann@salon.test");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret1");
        ((EditText) login.findViewById(R.id.phoneEditText)).setText("5550001111");
        login.findViewById(R.id.signUp).performClick();
        awaitOnMain(() -> login.findViewById(R.id.smsInputForm).getVisibility() == View.VISIBLE);
        String code = backend.store.smsCode("+15550001111");

        ((EditText) login.findViewById(R.id.smsCodeEditText)).setText("x" + code);
        login.findViewById(R.id.activateSms).performClick();
        TextInputLayout smsCode = login.findViewById(R.id.smsCode);
        awaitOnMain(() -> smsCode.getEditText().getError() != null);
        assertNotNull(smsCode.getEditText().getError());

        login.findViewById(R.id.resendSmsBtn).performClick();
        // No wait is needed here, because the re-entry form becomes visible on the click itself.
        assertEquals(View.VISIBLE, login.findViewById(R.id.phoneReInputForm).getVisibility());
        ((EditText) login.findViewById(R.id.phoneReinputEditText)).setText("+15550002222");
        login.findViewById(R.id.resendSMS).performClick();
        awaitOnMain(() -> login.findViewById(R.id.smsInputForm).getVisibility() == View.VISIBLE);
        // The code is read again for the re-entered number, because the new SMS goes there.
        code = backend.store.smsCode("+15550002222");

        ((EditText) login.findViewById(R.id.smsCodeEditText)).setText(code);
        login.findViewById(R.id.activateSms).performClick();
        awaitOnMain(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
