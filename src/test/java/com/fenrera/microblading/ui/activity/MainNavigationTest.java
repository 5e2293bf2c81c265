/*
 * Checks navigation from the main screen's options menu. With a signed-in account, the test waits
 * for MainFragment in the main container. It opens the upgrade screen from the menu and leaves it
 * with the toolbar back button. It then opens the profile and leaves it with the system back
 * action. Each change is waited for and then asserted on the main container, and the back stack
 * must be empty at the end.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.FragmentManager;
import android.view.Menu;
import android.view.View;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.fragment.MainFragment;
import com.fenrera.microblading.ui.fragment.user.UpgradeFragment;
import com.fenrera.microblading.ui.fragment.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest extends BackendCase {

    @Test
    public void theOptionsMenuOpensUpgradeAndProfileAndBackReturnsToTheMainScreen() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fragments = main.getFragmentManager();
        awaitOnMain(() -> fragments.findFragmentById(R.id.mainContainer) instanceof MainFragment);
        // The upgrade item must already be in the options menu, because it is clicked below.
        Menu menu = shadowOf(main).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.upgradeToPro));
        View back = main.findViewById(R.id.navigationButton);

        shadowOf(main).clickMenuItem(R.id.upgradeToPro);
        awaitOnMain(() -> fragments.findFragmentById(R.id.mainContainer) instanceof UpgradeFragment);
        assertTrue(fragments.findFragmentById(R.id.mainContainer) instanceof UpgradeFragment);
        assertEquals(View.VISIBLE, back.getVisibility());
        // This covers leaving with the toolbar back button. The profile trip below covers
        // onBackPressed, so both ways of leaving a screen are checked.
        back.performClick();
        awaitOnMain(() -> fragments.findFragmentById(R.id.mainContainer) instanceof MainFragment);
        assertTrue(fragments.findFragmentById(R.id.mainContainer) instanceof MainFragment);

        shadowOf(main).clickMenuItem(R.id.userMenu);
        awaitOnMain(() -> fragments.findFragmentById(R.id.mainContainer) instanceof UserFragment);
        assertTrue(fragments.findFragmentById(R.id.mainContainer) instanceof UserFragment);
        main.onBackPressed();
        awaitOnMain(() -> fragments.findFragmentById(R.id.mainContainer) instanceof MainFragment);
        assertTrue(fragments.findFragmentById(R.id.mainContainer) instanceof MainFragment);
        // Zero entries shows that both back actions popped their screens instead of pushing
        // MainFragment again.
        assertEquals(0, fragments.getBackStackEntryCount());
    }
}
