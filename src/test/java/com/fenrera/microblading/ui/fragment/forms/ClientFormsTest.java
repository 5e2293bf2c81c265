/*
 * Drives the Forms section of the main activity against the test backend. Two client forms are
 * created through the API before the grid opens, and the grid's rows are checked. A search narrows
 * the grid and the search bar's right icon restores it. A delete is first tried while the store is
 * offline, then retried once it is back. main, grid() and backend.store are shared through the
 * FormsCase helpers, so each step relies on the screen the step before left open.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.fenrera.microblading.R;
import com.fenrera.microblading.ui.view.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClientFormsTest extends FormsCase {

    @Test
    public void clientFormsAreListedAfterTheNewCardAreSearchedAndDeleted() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        documents().createSet("Anna", "brows in May", null).blockingGet();
        documents().createSet("Kate", "touch-up", null).blockingGet();
        openForms();
        // Position 0 is a leading cell whose first_view is visible, so the two created sets give
        // three items.
        awaitOnMain(() -> grid().getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.first_view).getVisibility());
        assertEquals(View.VISIBLE, grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).getVisibility());
        // A set's row shows delete_button while its delete view stays gone.
        assertEquals(View.GONE, grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).getVisibility());

        SearchView search = screen().getChildFragmentManager().findFragmentById(R.id.main_grid).getView().findViewById(R.id.search_bar);
        // Only Kate's note "touch-up" matches, so the grid drops to the leading cell plus one row.
        search.setText("touch");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitOnMain(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals(2, grid().getAdapter().getItemCount());
        // The right drawable's callback clears the query, and both sets come back.
        search.getRightDrawableClickCallback().invoke();
        awaitOnMain(() -> grid().getAdapter().getItemCount() == 3);
        assertEquals(3, grid().getAdapter().getItemCount());

        // With the store offline the delete fails: the progress dialog shows, then closes, and the
        // row stays at position 1 for the retry.
        backend.store.offline = true;
        grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog deleting = ShadowDialog.getLatestDialog();
        awaitOnMain(() -> !deleting.isShowing());
        assertFalse(deleting.isShowing());
        backend.store.offline = false;

        // The same row is deleted again online, so one item leaves the grid and one set is left on
        // the server.
        grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals(2, grid().getAdapter().getItemCount());
        assertEquals(1, documents().getSets(15, 0).blockingGet().results.size());
    }
}
