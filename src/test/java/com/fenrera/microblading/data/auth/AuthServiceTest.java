/*
 * Drives the app's AuthService against the backend replacement. It covers the account's lifecycle:
 * sign-up with SMS confirmation, refused sign-ups, login and token checks, and a password reset by
 * emailed link. Each test gets a fresh backend and Retrofit from BackendCase. The service is built
 * over them in the @Before method, so no test shares state with another.
 */
package com.fenrera.microblading.data.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenrera.microblading.api.auth.AuthApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.domain.auth.model.AuthCredentials;
import com.fenrera.microblading.domain.auth.model.ResetPasswordCredentials;
import com.fenrera.microblading.domain.auth.service.AuthService;
import com.fenrera.microblading.domain.error.ErrorKt;
import com.fenrera.microblading.domain.error.FieldsError;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthServiceTest extends BackendCase {
    private AuthService service;

    @Before
    public void service() {
        // The same modules that wire the app build the service, so their interceptors and
        // converters are part of what is tested.
        service = new AuthDataModule().providesAuthService(new AuthApiModule().providesLoginApi(retrofit));
    }

    @Test
    public void aNewAccountIsConfirmedOnlyByTheSmsCodeSentToItsPhone() {
        String id = String.valueOf(service.signUp(new AuthCredentials("ann@salon.test", "secret1", "+15550001111"), false).blockingGet());

        // An unknown code is refused with HTTP 404, not with a field error.
        HttpException wrong = assertThrows(HttpException.class, () -> service.codeConfirm("0000x", id).blockingGet());
        assertEquals(404, wrong.code());

        // The backend's store keeps the code it texted to each phone, so the test can read it as
        // the user would.
        String token = service.codeConfirm(backend.store.smsCode("+15550001111"), id).blockingGet().getToken();
        assertFalse(token.isEmpty());
    }

    @Test
    public void refusedSignUpsComeBackAsFieldErrors() {
        service.signUp(new AuthCredentials("ann@salon.test", "secret1", "+15550001111"), false).blockingGet();

        // Refusals arrive as a RuntimeException whose cause is a FieldsError holding the server's
        // message.
        RuntimeException taken = assertThrows(RuntimeException.class, () ->
                service.signUp(new AuthCredentials("ann@salon.test", "other12", "+15550002222"), false).blockingGet());
        assertTrue(((FieldsError) taken.getCause()).getMsg().contains("already exists"));

        RuntimeException phoneTaken = assertThrows(RuntimeException.class, () ->
                service.signUp(new AuthCredentials("kate@salon.test", "secret1", "+15550001111"), false).blockingGet());
        // A second account with the same phone is refused even though its email is new.
        assertTrue(((FieldsError) phoneTaken.getCause()).getMsg().contains("phone already exists"));

        RuntimeException badPhone = assertThrows(RuntimeException.class, () ->
                service.signUp(new AuthCredentials("bob@salon.test", "secret1", "+1555"), false).blockingGet());
        // A number this short is refused by its format.
        assertEquals("Entered phone number is not valid", ((FieldsError) badPhone.getCause()).getMsg());
    }

    @Test
    public void aWrongPasswordIsAFieldErrorAndARejectedTokenLogsOut() {
        signIn("ann@salon.test", "+15550001111");
        assertTrue(service.checkTokenIsValid().blockingGet().isTokenValid());

        HttpException wrong = assertThrows(HttpException.class, () ->
                service.attemptLogin(new AuthCredentials("ann@salon.test", "nope", "")).blockingGet());
        // getUiError turns the login's HTTP failure into a field error the form can show.
        assertTrue(ErrorKt.getUiError(wrong) instanceof FieldsError);

        // An unknown token makes checkTokenIsValid answer false instead of failing.
        authRepository.setToken("expired");
        assertFalse(service.checkTokenIsValid().blockingGet().isTokenValid());
    }

    @Test
    public void theEmailedResetLinkSetsANewPassword() {
        signIn("ann@salon.test", "+15550001111");
        authRepository.setToken("");

        assertEquals("ann@salon.test", service.resetPassword("ann@salon.test").blockingGet());
        // The reset link's last two path segments are the two parts of ResetPasswordCredentials,
        // in that order.
        List<String> link = android.net.Uri.parse(backend.store.resetLink("ann@salon.test")).getPathSegments();
        ResetPasswordCredentials credentials = new ResetPasswordCredentials(link.get(link.size() - 2), link.get(link.size() - 1));

        assertFalse(service.resetPasswordComplete("newsecret", credentials).blockingGet().getToken().isEmpty());
        assertFalse(service.attemptLogin(new AuthCredentials("ann@salon.test", "newsecret", "")).blockingGet().getToken().isEmpty());
        // The link works only once, so a second reset with it fails.
        assertThrows(HttpException.class, () -> service.resetPasswordComplete("again", credentials).blockingGet());
    }
}
