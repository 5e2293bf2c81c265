/*
 * The first test copies a library template, opens it from the profile and edits item 0 through the
 * item editor. It then deletes item 1 from the editor's list and saves with Done. The saved
 * template is checked against the library original for its item count, its texts and its
 * allow_user_id. The second test uses the item interactor without any UI to check that an edit is
 * pushed to its observers.
 */
package com.fenrera.microblading.ui.fragment.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fenrera.microblading.App;
import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.domain.documents.EditFormInteractor;
import com.fenrera.microblading.domain.documents.EditFormItemInteractor;
import com.fenrera.microblading.domain.documents.model.FormItem;
import com.fenrera.microblading.domain.documents.model.FormItemType;
import com.fenrera.microblading.ui.fragment.user.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class EditTemplateItemTest extends FormsCase {

    @Test
    public void anItemIsEditedAndAnotherDeletedAndTheTemplateUpdatedKeepingItsSettings() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        DocumentTemplateSerializer library = documents().getTemplates(1).blockingGet()[0];
        documents().copyTemplate(library.id).blockingAwait();
        openProfile();
        templates().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row at index fields.size() is the "Add new" row, so once it binds every item row is
        // on screen.
        awaitOnMain(() -> items() != null && items().findViewHolderForAdapterPosition(library.fields.size()) != null);

        items().findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits until the item's text has loaded into the field before reading it.
        awaitOnMain(() -> screen() instanceof EditFormItemFragment && ((EditFormItemFragment) screen()).editText.length() > 0);
        EditFormItemFragment item = (EditFormItemFragment) screen();
        assertEquals(library.fields.get(0).text, item.editText.getText().toString());
        item.editText.setText("I am over 21 years of age.");
        shadowOf(main).clickMenuItem(R.id.action_save);
        // Saving returns to the editor; the same wait shows its list is bound again.
        awaitOnMain(() -> items() != null && items().findViewHolderForAdapterPosition(library.fields.size()) != null);

        items().findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The long press asks for confirmation first; the adapter then holds one item fewer.
        awaitOnMain(() -> ((EditFormFragment) screen()).adapter.getData().size() == library.fields.size() - 1);
        shadowOf(main).clickMenuItem(R.id.done);
        awaitOnMain(() -> screen() instanceof UserFragment);

        DocumentTemplateSerializer saved = documents().getTemplates(0).blockingGet()[0];
        assertEquals(library.fields.size() - 1, saved.fields.size());
        assertEquals(library.allow_user_id, saved.allow_user_id);
        assertEquals("I am over 21 years of age.", saved.fields.get(0).text);
        // Deleting item 1 moves the original item 2 up to index 1.
        assertEquals(library.fields.get(2).text, saved.fields.get(1).text);
    }

    @Test
    public void eachEditOfTheItemReachesItsObservers() {
        EditFormItemInteractor interactor = new EditFormItemInteractor(new EditFormInteractor(App.appComponent.getFormsInteractor()));
        interactor.setItem(new FormItem(1, "I am over 18.", 0, FormItemType.checkbox));
        // Subscribes after setItem, so the first value seen is the item already set.
        TestObserver<FormItem> seen = interactor.observeItem().test();

        interactor.set("I am over 21.", FormItemType.input);

        // Two values: the item set before subscribing, then the edit.
        assertEquals(2, seen.valueCount());
        assertEquals("I am over 21.", seen.values().get(1).getText());
    }
}
