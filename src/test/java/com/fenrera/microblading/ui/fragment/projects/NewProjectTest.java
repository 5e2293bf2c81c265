package com.fenrera.microblading.ui.fragment.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrera.microblading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewProjectTest extends ProjectsCase {

    @Test
    public void theListLeadsWithTheNewProjectTileWhichNamesAProjectAndPicksItsPhotoForCropping() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        saveProject("Anna's brows");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMain();
        awaitOnMain(() -> grid().getAdapter().getItemCount() == 2 && grid().findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, grid().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.first_view).getVisibility());
        assertEquals(View.GONE, grid().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.first_view).getVisibility());

        name("");
        awaitOnMain(() -> false);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("pick:image"));

        name("Kate's brows");
        awaitOnMain(() -> main.getSupportFragmentManager().findFragmentByTag("pick:image") != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("gallery.png"))));
        awaitOnMain(() -> screen() instanceof CropProjectPhotoFragment);
        assertTrue(screen() instanceof CropProjectPhotoFragment);
        assertEquals("Crop", ((android.widget.TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());
    }

    private void name(String projectName) {
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(projectName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
