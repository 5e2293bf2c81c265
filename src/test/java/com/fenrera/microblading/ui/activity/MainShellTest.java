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

@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends BackendCase {

    @Test
    public void withATokenTheSplashOpensTheMainScreenOnProjectsAndTheBottomBarReachesEachSection() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        TextView title = main.findViewById(R.id.toolbarTitle);
        awaitOnMain(() -> "All projects".contentEquals(title.getText()));
        Fragment shell = main.getFragmentManager().findFragmentById(R.id.mainContainer);
        assertTrue(shell instanceof MainFragment);
        assertTrue(shell.getChildFragmentManager().findFragmentById(R.id.main_grid) instanceof ProjectsFragment);
        assertEquals("All projects", title.getText().toString());

        BottomNavigationView bar = main.findViewById(R.id.navigation);
        Object[][] sections = {
                {R.id.menu_my_forms, ClientFormsFragment.class, "Forms"},
                {R.id.menu_scheduling, SchedulingFragment.class, "Scheduling"},
                {R.id.menu_news, NewsFragment.class, "News"},
        };
        for (Object[] section : sections) {
            bar.setSelectedItemId((Integer) section[0]);
            awaitOnMain(() -> section[2].equals(title.getText().toString()));
            assertEquals(section[2], title.getText().toString());
            assertEquals(section[1], shell.getChildFragmentManager().findFragmentById(R.id.main_grid).getClass());
        }
        bar.setSelectedItemId(R.id.menu_my_projects);
        awaitOnMain(() -> "All projects".contentEquals(title.getText()));
        assertTrue(shell.getChildFragmentManager().findFragmentById(R.id.main_grid) instanceof ProjectsFragment);
        assertEquals("All projects", title.getText().toString());
    }
}
