/*
 * Signs in, opens the profile from the options menu, presses Logout and confirms. It then checks
 * that the login activity is started next and that the stored token is now empty.
 */
package com.fenrera.microblading.ui.fragment.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.activity.LoginActivity;
import com.fenrera.microblading.ui.activity.MainActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends BackendCase {

    @Test
    public void loggingOutFromTheProfileReturnsToTheLoginScreen() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The options menu exists only once the activity has built it, so clicking userMenu waits
        // for that.
        awaitOnMain(() -> shadowOf(main).getOptionsMenu() != null);
        shadowOf(main).clickMenuItem(R.id.userMenu);
        awaitOnMain(() -> main.getFragmentManager().findFragmentById(R.id.mainContainer) instanceof UserFragment);

        ArrayList<View> logout = new ArrayList<>();
        // Logout is found by its visible text within the profile screen, and the first match is
        // clicked.
        main.getFragmentManager().findFragmentById(R.id.mainContainer).getView()
                .findViewsWithText(logout, "Logout", View.FIND_VIEWS_WITH_TEXT);
        logout.get(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // take it for the assertion.
        awaitOnMain(() -> shadowOf(main).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", authRepository.getToken());
    }
}
