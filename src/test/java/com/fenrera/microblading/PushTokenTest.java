/*
 * Checks that a new push token is stored locally and registered once with the backend for the
 * signed-in account. A repeated token must not reach the server again.
 */
package com.fenrera.microblading;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.fenrera.microblading.data.BackendCase;
import com.fenrera.microblading.data.DataModule;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest extends BackendCase {

    @Test
    public void aNewPushTokenIsRegisteredOnceForTheAccount() throws Exception {
        signIn("ann@salon.test", "+15550001111");
        MicrobladingInstanceService service = Robolectric.setupService(MicrobladingInstanceService.class);

        service.onNewToken("fcm-token-1");
        SharedPreferences preferences = new DataModule().providesSharedPreferences(app);
        // The token is read through the app's own preferences, as it would be read after a
        // restart.
        awaitOnMain(() -> "fcm-token-1".equals(preferences.getString("fcm:token:tag", "")));
        assertEquals(Collections.singletonList("fcm-token-1"), backend.store.devices("ann@salon.test"));

        int calls = backend.requestCount();
        service.onNewToken("fcm-token-1");
        // The condition never holds, so the full five-second wait runs. Any request the repeat
        // might start has time to reach the backend.
        awaitOnMain(() -> false);
        assertEquals(calls, backend.requestCount());
    }
}
