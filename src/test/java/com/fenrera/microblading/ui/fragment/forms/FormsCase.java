package com.fenrera.microblading.ui.fragment.forms;

import android.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.api.documents.DocumentsApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.fenrera.microblading.data.forms.DocumentsServiceImpl;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.robolectric.Robolectric;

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

    protected Fragment screen() {
        return main.getFragmentManager().findFragmentById(R.id.mainContainer);
    }

    protected RecyclerView grid() {
        Fragment page = screen().getChildFragmentManager().findFragmentById(R.id.main_grid);
        return page instanceof ClientFormsFragment && page.getView() != null ? page.getView().findViewById(R.id.recycler) : null;
    }
}
