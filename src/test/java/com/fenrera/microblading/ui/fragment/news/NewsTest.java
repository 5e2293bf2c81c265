/*
 * Takes the backend store offline before opening news and waits for a view showing the retry text.
 * It then goes back online and taps that view. The list must then load two items, the first with
 * its title and a non-empty date, and the list must be visible.
 */
package com.fenrera.microblading.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends BackendCase {

    @Test
    public void aLostNetworkOffersRetryWhichLoadsTheNews() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitOnMain(() -> main.findViewById(R.id.navigation) != null);
        // Offline is set after the activity is up but before the news tab is chosen, so it is the
        // news load that fails.
        backend.store.offline = true;
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_news);
        String retry = main.getString(R.string.retry);
        // withText searches the whole window's decor view rather than one fragment's view.
        awaitOnMain(() -> !withText(main.getWindow().getDecorView(), retry).isEmpty());

        backend.store.offline = false;
        withText(main.getWindow().getDecorView(), retry).get(0).performClick();
        // The list is looked up only after retry has been tapped, from the fragment then in
        // main_grid.
        RecyclerView list = main.getFragmentManager().findFragmentById(R.id.mainContainer)
                .getChildFragmentManager().findFragmentById(R.id.main_grid).getView().findViewById(R.id.recycler);
        // Waits for the two expected items and for the first row to be bound before reading it.
        awaitOnMain(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Welcome to the app", ((TextView) first.findViewById(R.id.title_text_view)).getText().toString());
        // The date is checked only for non-empty text, not for a particular value.
        assertTrue(((TextView) first.findViewById(R.id.date_text_view)).getText().length() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
    }

}
