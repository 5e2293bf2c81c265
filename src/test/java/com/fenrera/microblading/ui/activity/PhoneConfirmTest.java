/*
 * Checks the phone confirmation dialog that MainActivity shows for an account whose phone is not
 * yet confirmed. The account is registered and logged in straight through AuthApi. The test then
 * waits for the dialog, found by its tag, to show with its send button enabled. An empty code and
 * then a wrong one must keep the dialog open, with the wrong one also clearing the input and the
 * server still reporting the phone as unconfirmed. The real code must close the dialog and set the
 * flag.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrera.microblading.api.auth.AuthApi;
import com.fenrera.microblading.api.auth.AuthApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.fragment.ConfirmPhoneDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneConfirmTest extends BackendCase {

    @Test
    public void anUnconfirmedPhoneIsConfirmedWithTheCodeSentAndEmptyOrWrongCodesAreRefused() throws Exception {
        AuthApi api = new AuthApiModule().providesLoginApi(retrofit);
        api.register("ann@salon.test", "secret1", "+15550001111").blockingGet();
        // The token from this direct login is stored, so MainActivity starts signed in.
        authRepository.setToken(api.login("ann@salon.test", "secret1").blockingGet().token);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> dialog(main) != null && dialog(main).sendButton.isEnabled());
        ConfirmPhoneDialog dialog = dialog(main);
        assertTrue(dialog.sendButton.isEnabled());
        // The code is read from the test backend's store for this phone. Prefixing it with x below
        // gives a wrong code that still differs from the real one.
        String code = backend.store.smsCode("+15550001111");

        // The input is still empty here, so this first send checks that an empty code is refused
        // and the dialog stays up.
        dialog.sendButton.performClick();
        awaitOnMain(() -> false);
        assertTrue(dialog.getDialog().isShowing());
        dialog.input.setText("x" + code);
        dialog.sendButton.performClick();
        awaitOnMain(() -> dialog.input.length() == 0);
        assertEquals("", dialog.input.getText().toString());
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(api.checkToken().blockingGet().getPhone_activated());

        dialog.input.setText(code);
        dialog.sendButton.performClick();
        // A closed dialog may show up either as a null getDialog or as a dialog that is no longer
        // showing, so both are accepted.
        awaitOnMain(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
        assertTrue(api.checkToken().blockingGet().getPhone_activated());
    }

    /**
     * Looks the dialog up by tag in the support fragment manager. The result is null until
     * MainActivity has shown the dialog, which the wait above relies on.
     */
    private static ConfirmPhoneDialog dialog(MainActivity main) {
        return (ConfirmPhoneDialog) main.getSupportFragmentManager().findFragmentByTag("validate:phone:dialog");
    }
}
