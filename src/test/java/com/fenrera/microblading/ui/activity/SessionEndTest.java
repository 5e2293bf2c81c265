/*
 * Checks that when the server refuses a stored token, MainActivity starts LoginActivity and the
 * stored token is cleared.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.fenrera.microblading.data.BackendCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionEndTest extends BackendCase {

    @Test
    public void aTokenTheServerRefusesEndsTheSessionOnTheLoginScreen() throws Exception {
        // The token is set without any sign-in, so this is the only session the app has, and the
        // backend is expected to refuse it.
        authRepository.setToken("expired-token");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", authRepository.getToken());
    }
}
