/*
 * Starts MainActivity, switches the bottom navigation to news and opens the first article. It
 * checks the article's title, then taps its link and verifies that an ACTION_VIEW intent with the
 * article's address was started. The private news helper finds the list nested in the main
 * container's child fragment.
 */
package com.fenrera.microblading.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class NewsArticleTest extends BackendCase {

    @Test
    public void anArticleOpensFromTheListAndItsLinkOpensTheBrowser() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The navigation view may not exist right after setup, so the test waits for it before
        // selecting the news tab.
        awaitOnMain(() -> main.findViewById(R.id.navigation) != null);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_news);
        // Waits for both the news page and its first bound row before clicking.
        awaitOnMain(() -> news(main) != null && news(main).findViewHolderForAdapterPosition(0) != null);

        news(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Opening the article replaces the main container's fragment with NewsDetailFragment.
        awaitOnMain(() -> main.getFragmentManager().findFragmentById(R.id.mainContainer) instanceof NewsDetailFragment);
        android.app.Fragment article = main.getFragmentManager().findFragmentById(R.id.mainContainer);
        TextView title = article.getView().findViewById(R.id.title);
        assertEquals("Welcome to the app", title.getText().toString());

        article.getView().findViewById(R.id.url).performClick();
        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // returns the intent the link click produced.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/guide/", browser.getDataString());
    }

    /**
     * Returns null until the child fragment in main_grid is a NewsFragment, so polling conditions
     * can call it before the news page appears.
     */
    private static RecyclerView news(MainActivity main) {
        android.app.Fragment page = main.getFragmentManager().findFragmentById(R.id.mainContainer)
                .getChildFragmentManager().findFragmentById(R.id.main_grid);
        return page instanceof NewsFragment ? page.getView().findViewById(R.id.recycler) : null;
    }
}
