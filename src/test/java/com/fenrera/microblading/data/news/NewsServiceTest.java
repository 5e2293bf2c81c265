/*
 * Runs the news service against the test backend from BackendCase after a sign-in, building it the
 * same way the app's modules do. One test checks that the second article still loads with an empty
 * picture and a null URL. The other checks that an article's creation time is read as UTC with its
 * milliseconds kept.
 */
package com.fenrera.microblading.data.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.fenrera.microblading.api.news.NewsApiModule;
import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.domain.news.NewsArticle;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsServiceTest extends BackendCase {

    @Test
    public void anArticleWithoutPictureOrLinkDoesNotSpoilTheList() {
        signIn("ann@salon.test", "+15550001111");

        // getNews returns an Rx single, and blockingGet waits for its result on the test thread.
        NewsArticle[] news = new NewsDataModule().providesNewsService(new NewsApiModule().providesNewsApi(retrofit))
                .getNews().blockingGet();

        assertEquals(2, news.length);
        assertEquals("", news[1].getPicture());
        assertNull(news[1].getUrl());
    }

    @Test
    public void anArticlesTimeIsReadAsUtcToTheMillisecond() {
        signIn("ann@salon.test", "+15550001111");
        inZone("America/New_York", () -> {
            NewsArticle[] news = new NewsDataModule().providesNewsService(new NewsApiModule().providesNewsApi(retrofit))
                    .getNews().blockingGet();

            // The expected value comes from a string ending in Z and is compared as epoch
            // milliseconds. It matches only if the parsed time kept the .250 fraction and was read
            // as UTC, not in the New York zone passed to inZone.
            assertEquals(Instant.parse("2026-11-02T09:30:00.250Z").toEpochMilli(), news[0].getCreated().getTime());
        });
    }
}
