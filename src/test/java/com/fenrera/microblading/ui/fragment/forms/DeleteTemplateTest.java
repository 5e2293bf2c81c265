/*
 * Deletes the account's templates from the profile list in two ways. A swipe deletes unless its
 * undo is pressed, and a long press deletes after a confirmation dialog. Every library template is
 * copied first, so rows 0 and 1 hold the copies. swipe() stands in for the swipe manager by
 * calling the adapter's own swipe hooks in the order the manager uses.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.ui.adapter.FormsAdapter;
import com.fenrera.microblading.ui.fragment.user.UserFragment;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeleteTemplateTest extends FormsCase {

    @Test
    public void aSwipedTemplateIsDeletedUnlessUndoneAndALongPressedOneAfterConfirming() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentTemplateSerializer[] library = documents().getTemplates(1).blockingGet();
        for (DocumentTemplateSerializer template : library) documents().copyTemplate(template.id).blockingAwait();
        openProfile();
        // Four rows with two copied templates: the two rows after the templates are expected not
        // to swipe.
        awaitOnMain(() -> templates().getChildCount() == 4);
        // Rows 2 and 3 give a swipe reaction of 0, so swipe() returns early and the count stays 4.
        swipe(2);
        swipe(3);
        assertEquals(4, templates().getAdapter().getItemCount());

        swipe(0);
        awaitOnMain(() -> !withText(main.getWindow().getDecorView(), main.getString(R.string.undo)).isEmpty());
        withText(main.getWindow().getDecorView(), main.getString(R.string.undo)).get(0).performClick();
        awaitOnMain(() -> templates().getChildCount() == 4);
        // Each of these waits is on a condition that never holds, which lets time pass on the main
        // thread; a deletion left pending would run here, so two templates left proves the undo
        // cancelled it.
        for (int i = 0; i < 3; i++) awaitOnMain(() -> false);
        assertEquals(2, documents().getTemplates(0).blockingGet().length);

        swipe(0);
        // Stops waiting as soon as the account drops below two templates.
        for (int i = 0; i < 3 && documents().getTemplates(0).blockingGet().length == 2; i++) awaitOnMain(() -> false);
        // Row 0 held library[0]'s copy, so library[1]'s is what remains.
        assertEquals(Arrays.asList(library[1].title), titles(documents().getTemplates(0).blockingGet()));

        templates().getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> documents().getTemplates(0).blockingGet().length == 0);
        assertEquals(0, documents().getTemplates(0).blockingGet().length);
    }

    /** A swipe of the row to the left, answered as the swipe manager answers it. */
    private void swipe(int position) {
        FormsAdapter adapter = ((UserFragment) screen()).formsAdapter;
        RecyclerView.ViewHolder row = templates().findViewHolderForAdapterPosition(position);
        // A reaction type of 0 marks a row that cannot be swiped.
        if (adapter.onGetSwipeReactionType(row, position, 0, 0) == 0) return;
        SwipeResultAction action = adapter.onSwipeItem(row, position, SwipeableItemConstants.RESULT_SWIPED_LEFT);
        // performAction comes before slideAnimationEnd, as when the manager finishes a swipe.
        action.performAction();
        action.slideAnimationEnd();
    }

    /**
     * Keeps the array's order, so a list comparison also checks which template is left.
     */
    private static List<String> titles(DocumentTemplateSerializer[] templates) {
        List<String> titles = new ArrayList<>();
        for (DocumentTemplateSerializer template : templates) titles.add(template.title);
        return titles;
    }
}
