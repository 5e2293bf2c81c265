package com.fenrera.microblading.ui.fragment.forms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.api.documents.DocumentsApiModule;
import com.fenrera.microblading.api.documents.model.DocumentTemplateSerializer;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.fenrera.microblading.ui.fragment.user.UserFragment;
import com.fenrera.microblading.ui.view.canvasView.CanvasView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.fenrera.microblading.data.forms.DocumentsServiceImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Opens the Forms section as the bottom bar does; keeps client forms on the server. */
abstract class FormsCase extends BackendCase {
    protected MainActivity main;

    protected DocumentsApi documents() {
        return new DocumentsApiModule().providesDocumentsApi(retrofit);
    }

    protected void openForms() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> main.findViewById(R.id.navigation) != null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_my_forms);
        awaitOnMain(() -> grid() != null && grid().findViewHolderForAdapterPosition(0) != null);
    }

    /** A client form holding one document, a PDF of this many blank pages; the PDF is returned. */
    protected File clientFormWithDocument(String note, int pages) throws IOException {
        int form = documents().createSet("Anna", note, null).blockingGet().id;
        File pdf = File.createTempFile("consent", ".pdf");
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(pdf);
        }
        new DocumentsServiceImpl(app, documents()).uploadFile("Consent", pdf, form).blockingGet();
        return pdf;
    }

    /** Opens the first client form's detail from the Forms section, once its documents show. */
    protected DetailClientFormFragment openDetail() throws InterruptedException {
        openForms();
        main.router.navigateTo("form:detail", documents().getSets(15, 0).blockingGet().results.get(0).id);
        awaitOnMain(() -> screen() instanceof DetailClientFormFragment
                && ((DetailClientFormFragment) screen()).recyclerView.findViewHolderForAdapterPosition(0) != null);
        return (DetailClientFormFragment) screen();
    }

    /** Checks every form of the account for a new client form, and answers how it is filled. */
    protected void chooseForms(int how) throws InterruptedException {
        openForms();
        grid().findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitOnMain(() -> screen() instanceof ChooseFormsFragment && list() != null && list().findViewHolderForAdapterPosition(0) != null);
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            list().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.check_box).performClick();
        }
        shadowOf(main).clickMenuItem(R.id.action_done);
        awaitOnMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(how).performClick();
    }

    /** Copies the library's templates to the account and fills them on this device: the first form shows. */
    protected DocumentFormFragment fillOnDevice() throws InterruptedException {
        for (DocumentTemplateSerializer template : documents().getTemplates(1).blockingGet()) {
            documents().copyTemplate(template.id).blockingAwait();
        }
        chooseForms(DialogInterface.BUTTON_POSITIVE);
        return formAfter(null);
    }

    /** Presses the form's Done and waits for the next form to show. */
    protected DocumentFormFragment nextForm(DocumentFormFragment form) throws InterruptedException {
        form.doneButton.performClick();
        return formAfter(form);
    }

    private DocumentFormFragment formAfter(Fragment previous) throws InterruptedException {
        awaitOnMain(() -> screen() instanceof DocumentFormFragment && screen() != previous
                && ((DocumentFormFragment) screen()).titleHeader.length() > 0);
        return (DocumentFormFragment) screen();
    }

    /** Takes the patient's ID photo on the form from the gallery, once the app may use the camera. */
    protected void attachIdPhoto(DocumentFormFragment form) throws IOException, InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.addPatientPhotoButton.performClick();
        awaitOnMain(() -> main.getSupportFragmentManager().findFragmentByTag("pick:image") != null);
        pickFromGallery(main, photo("id_card.png"));
        awaitOnMain(() -> main.getString(R.string.added).contentEquals(form.addPatientPhotoButton.getText()));
    }

    /** Signs in the dialog that the button opens. */
    protected void sign(Button button) throws InterruptedException {
        sign(button, 60, 30);
    }

    /** Signs in the dialog that the button opens with a stroke from (10, 10) to (x, y). */
    protected void sign(Button button, float x, float y) throws InterruptedException {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View canvas = first(dialog.getWindow().getDecorView(), CanvasView.class);
        // The finger comes down once the dialog is laid out, as on a screen.
        awaitOnMain(() -> canvas.getWidth() > 0);
        stroke(canvas, 10, 10, x, y);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitOnMain(() -> main.getString(R.string.added).contentEquals(button.getText()));
    }

    /** Opens the profile from the toolbar, once its templates list shows. */
    protected UserFragment openProfile() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> shadowOf(main).getOptionsMenu() != null);
        shadowOf(main).clickMenuItem(R.id.userMenu);
        awaitOnMain(() -> screen() instanceof UserFragment && templates() != null && templates().findViewHolderForAdapterPosition(0) != null);
        return (UserFragment) screen();
    }

    /** The profile's list of the account's templates. */
    protected RecyclerView templates() {
        return ((UserFragment) screen()).formsAdapter == null ? null
                : (RecyclerView) first(screen().getView(), RecyclerView.class);
    }

    /** The titles the profile's templates list shows, in order. */
    protected List<String> templateTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < templates().getChildCount(); i++) {
            TextView title = first(templates().getChildAt(i), TextView.class);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Opens the template library from the profile's last row, once its templates show. */
    protected RecyclerView openLibrary() throws InterruptedException {
        openProfile();
        templates().findViewHolderForAdapterPosition(templates().getAdapter().getItemCount() - 1).itemView.performClick();
        awaitOnMain(() -> screen() instanceof LibraryFormsFragment && list() != null && list().findViewHolderForAdapterPosition(0) != null);
        return list();
    }

    /** Previews the library's first template, once its PDF shows. */
    protected PDFView openPreview() throws InterruptedException {
        openLibrary().findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitOnMain(() -> screen() instanceof LibraryPdfFragment
                && ((PDFView) screen().getView().findViewById(R.id.pdfViewer)).getPageCount() > 0);
        return screen().getView().findViewById(R.id.pdfViewer);
    }

    /** The template editor's item rows, the "Add new" row last. */
    protected RecyclerView items() {
        return screen() instanceof EditFormFragment ? (RecyclerView) screen().getView().findViewById(R.id.recyclerView) : null;
    }

    /** Adds an item to the template being edited through the item editor. */
    protected void addItem(String text, boolean input) throws InterruptedException {
        int rows = ((EditFormFragment) screen()).adapter.getItemCount();
        items().findViewHolderForAdapterPosition(rows - 1).itemView.performClick();
        awaitOnMain(() -> screen() instanceof EditFormItemFragment && screen().getView() != null);
        EditFormItemFragment item = (EditFormItemFragment) screen();
        item.editText.setText(text);
        item.getSwitch().setChecked(input);
        shadowOf(main).clickMenuItem(R.id.action_save);
        awaitOnMain(() -> items() != null && items().findViewHolderForAdapterPosition(rows) != null);
    }

    protected Fragment screen() {
        return main.getFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** The list of a screen that shows one (R.id.recycler). */
    private RecyclerView list() {
        return screen().getView() == null ? null : screen().getView().findViewById(R.id.recycler);
    }

    protected RecyclerView grid() {
        Fragment page = screen().getChildFragmentManager().findFragmentById(R.id.main_grid);
        return page instanceof ClientFormsFragment && page.getView() != null ? page.getView().findViewById(R.id.recycler) : null;
    }
}
