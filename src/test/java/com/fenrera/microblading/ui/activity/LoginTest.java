package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fenrera.microblading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.fenrera.microblading.data.BackendCase;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendCase {

    @Test
    public void loggingInOpensTheMainScreen() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        authRepository.setToken("");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        awaitOnMain(() -> true);

        ((EditText) login.findViewById(R.id.emailEditText)).setText("ann@salon.test");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret1");
        login.findViewById(R.id.logIn).performClick();
        awaitOnMain(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
