package com.fenrera.microblading.ui.fragment.forms;

import android.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.api.documents.DocumentsApi;
import com.fenrera.microblading.api.documents.DocumentsApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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

    protected Fragment screen() {
        return main.getFragmentManager().findFragmentById(R.id.mainContainer);
    }

    protected RecyclerView grid() {
        Fragment page = screen().getChildFragmentManager().findFragmentById(R.id.main_grid);
        return page instanceof ClientFormsFragment && page.getView() != null ? page.getView().findViewById(R.id.recycler) : null;
    }
}
