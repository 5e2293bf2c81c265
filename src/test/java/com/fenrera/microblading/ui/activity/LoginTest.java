/*
 * Logs in through the login form and follows the app to its first page. After signIn creates the
 * account, the token is cleared. The test enters the credentials, clicks log in and waits for
 * MainActivity to be started. It then builds MainActivity from that intent and waits until the
 * Projects page is attached, with a view, inside the main shell.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.widget.EditText;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.fragment.projects.ProjectsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.fenrera.microblading.data.BackendCase;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendCase {

    @Test
    public void loggingInOpensTheMainScreen() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        // Clearing the token keeps the account on the server but makes the test start signed out.
        authRepository.setToken("");

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        awaitOnMain(() -> true);

        ((EditText) login.findViewById(R.id.emailEditText)).setText("ann@salon.test");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("secret1");
        login.findViewById(R.id.logIn).performClick();
        awaitOnMain(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The system pauses the finished login screen before the main screen starts.
        controller.pause();
        // The main screen is built from the very intent that the login screen started, so it
        // receives whatever the login screen put in that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        awaitOnMain(() -> projects(main) != null);
        assertTrue("the main screen opens on Projects", projects(main) != null);
    }

    /**
     * Walks from the activity's main container to the shell's child fragment in main_grid. It
     * returns the Projects page only once that page has a view, and null otherwise, including when
     * no shell exists yet. The null result keeps the wait above polling instead of failing.
     */
    private static ProjectsFragment projects(MainActivity main) {
        Fragment shell = main.getFragmentManager().findFragmentById(R.id.mainContainer);
        Fragment page = shell == null ? null : shell.getChildFragmentManager().findFragmentById(R.id.main_grid);
        return page instanceof ProjectsFragment && page.getView() != null ? (ProjectsFragment) page : null;
    }
}
