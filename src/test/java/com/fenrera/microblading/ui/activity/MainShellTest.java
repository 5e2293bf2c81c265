/*
 * Checks the path from the splash screen to the main screen and across its bottom bar. With a
 * stored token, the splash must start MainActivity, which opens on the Projects page inside
 * MainFragment with the title All projects. The test selects each other bottom-bar item, checking
 * both the toolbar title and the fragment class in the shell's main_grid, then returns to
 * Projects. Finally it recreates the activity and counts the distinct ClientFormsFragment
 * instances in the child fragment manager's dump.
 */
package com.fenrera.microblading.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.widget.TextView;

import com.fenrera.microblading.R;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.ui.fragment.MainFragment;
import com.fenrera.microblading.ui.fragment.forms.ClientFormsFragment;
import com.fenrera.microblading.ui.fragment.news.NewsFragment;
import com.fenrera.microblading.ui.fragment.projects.ProjectsFragment;
import com.fenrera.microblading.ui.fragment.scheduling.SchedulingFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends BackendCase {

    @Test
    public void withATokenTheSplashOpensTheMainScreenOnProjectsAndTheBottomBarReachesEachSection() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next screen during setup, so the intent is read at once without
        // waiting.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // The controller is kept so the same activity can be recreated at the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        MainActivity main = controller.get();
        TextView title = main.findViewById(R.id.toolbarTitle);
        awaitOnMain(() -> "All projects".contentEquals(title.getText()));
        Fragment shell = main.getFragmentManager().findFragmentById(R.id.mainContainer);
        assertTrue(shell instanceof MainFragment);
        assertTrue(shell.getChildFragmentManager().findFragmentById(R.id.main_grid) instanceof ProjectsFragment);
        assertEquals("All projects", title.getText().toString());

        BottomNavigationView bar = main.findViewById(R.id.navigation);
        // Each row pairs a bottom-bar item id with the page class expected in main_grid and the
        // toolbar title it should show. The rows are selected in order.
        Object[][] sections = {
                {R.id.menu_my_forms, ClientFormsFragment.class, "Forms"},
                {R.id.menu_scheduling, SchedulingFragment.class, "Scheduling"},
                {R.id.menu_news, NewsFragment.class, "News"},
        };
        for (Object[] section : sections) {
            bar.setSelectedItemId((Integer) section[0]);
            // The lambda may capture section because the enhanced for loop declares a fresh,
            // effectively final variable for each pass.
            awaitOnMain(() -> section[2].equals(title.getText().toString()));
            assertEquals(section[2], title.getText().toString());
            assertEquals(section[1], shell.getChildFragmentManager().findFragmentById(R.id.main_grid).getClass());
        }
        // Returning to Projects shows that a section already shown once can be selected again.
        bar.setSelectedItemId(R.id.menu_my_projects);
        awaitOnMain(() -> "All projects".contentEquals(title.getText()));
        assertTrue(shell.getChildFragmentManager().findFragmentById(R.id.main_grid) instanceof ProjectsFragment);
        assertEquals("All projects", title.getText().toString());

        // A recreated screen finds its restored sections again instead of adding new ones.
        controller.recreate();
        awaitOnMain(() -> false);
        // The fragment manager's dump prints each fragment as its class name, a brace and an
        // identity code. The pattern captures that code.
        StringWriter dump = new StringWriter();
        controller.get().getFragmentManager().findFragmentById(R.id.mainContainer).getChildFragmentManager()
                .dump("", null, new PrintWriter(dump), null);
        // One fragment may be printed more than once in a dump, so identity codes are collected in
        // a set. A single distinct code means only one ClientFormsFragment exists after
        // recreation.
        Set<String> forms = new HashSet<>();
        Matcher found = Pattern.compile("ClientFormsFragment\\{(\\w+)").matcher(dump.toString());
        while (found.find()) forms.add(found.group(1));
        assertEquals(1, forms.size());
    }
}
