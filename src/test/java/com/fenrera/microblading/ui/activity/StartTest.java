/*
 * Checks that the splash screen starts LoginActivity when no token is stored. Unlike the other
 * screen tests, this class does not extend BackendCase, so no account or token is set up.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutAStoredTokenTheSplashOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The next activity is read right after setup with no wait, so the splash must choose its
        // target during its own setup.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
