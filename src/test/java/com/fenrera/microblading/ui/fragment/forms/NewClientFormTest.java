/*
 * Creates three client form sets through the API, opens the forms screen and taps the first grid
 * item. It then checks that an AlertDialog appears while MainFragment stays the current screen, so
 * no form choice was opened.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewClientFormTest extends FormsCase {

    @Test
    public void withNoFormsLeftTheMessageShowsInsteadOfTheFormChoice() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        for (int i = 0; i < 3; i++) documents().createSet("Client " + i, "", null).blockingGet();
        openForms();

        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The dialog may be shown after the click returns, so the test waits for it before
        // asserting.
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(screen() instanceof com.fenrera.microblading.ui.fragment.MainFragment);
    }
}
