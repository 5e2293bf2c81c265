/*
 * Checks the login screen's toolbar as the user moves between screens. The title reads Log in at
 * start. After the no-account link it switches to Sign up, with the back button visible. After
 * back is pressed it returns to Log in with an empty fragment back stack.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginShellTest extends BackendCase {

    @Test
    public void eachScreenShowsItsTitleAndTheBackButtonReturns() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView title = login.findViewById(R.id.toolbarTitle);
        View back = login.findViewById(R.id.navigationButton);
        // Each title change is waited for on the main thread before it is asserted.
        awaitOnMain(() -> "Log in".contentEquals(title.getText()));
        assertEquals("Log in", title.getText().toString());

        login.findViewById(R.id.dontHaveAccount).performClick();
        awaitOnMain(() -> "Sign up".contentEquals(title.getText()));
        assertEquals("Sign up", title.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());

        back.performClick();
        awaitOnMain(() -> "Log in".contentEquals(title.getText()));
        assertEquals("Log in", title.getText().toString());
        // An empty back stack shows that back popped the sign-up screen instead of pushing the
        // login screen again.
        assertEquals(0, login.getFragmentManager().getBackStackEntryCount());
    }
}
