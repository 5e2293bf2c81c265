package com.fenrera.microblading.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenrera.microblading.api.auth.AuthApi;
import com.fenrera.microblading.api.auth.AuthApiModule;
import com.fenrera.microblading.data.auth.AuthDataModule;
import com.fenrera.microblading.domain.auth.repository.AuthRepository;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import backend.Backend;
import retrofit2.Retrofit;

/**
 * Starts the backend replacement and builds the app's network layer with the app's own modules,
 * wired as the Dagger graph wires them.
 */
public abstract class BackendCase {
    protected Backend backend;
    protected Application app;
    protected AuthRepository authRepository;
    protected Retrofit retrofit;

    @Before
    public void startBackend() throws Exception {
        // Each test gets a fresh backend, shut down in stopBackend.
        backend = new Backend().start();
        app = RuntimeEnvironment.getApplication();
        DataModule data = new DataModule();
        SharedPreferences preferences = data.providesSharedPreferences(app);
        // Requests go through a client built on this repository, so a token set on it is sent with
        // later calls.
        authRepository = new AuthDataModule().providesAuthRepository(preferences);
        retrofit = data.provideRetrofit(data.provideRetrofitBuilder(
                data.provideConverterFactory(data.provideGson()),
                data.provideOkHttpClient(authRepository, app)));
    }

    /** Signs up and confirms an account through the app's API, and logs in as it. */
    protected void signIn(String email, String phone) {
        AuthApi api = new AuthApiModule().providesLoginApi(retrofit);
        // Registration answers with the user's id, which code confirmation needs.
        int id = api.register(email, "secret1", phone).blockingGet().body().getUser().getId();
        // The backend records the code it texted to this phone.
        String code = backend.store.smsCode(phone);
        authRepository.setToken(api.confirmSmsCode(code, String.valueOf(id)).blockingGet().token);
    }

    /** Lets the main looper and the app's background work run until done holds, for 5 s at most. */
    protected static void awaitOnMain(BooleanSupplier done) throws InterruptedException {
        // At most 50 waits of 100 ms, 5 s in all. The condition is checked before each wait, so an
        // already true condition returns at once.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            // The real sleep lets background threads progress while the main looper is idle.
            Thread.sleep(100);
            // The host's clock moves on with the waiting, so delayed work and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs body with the device set to this time zone, then sets the zone back. */
    protected static void inZone(String zone, Runnable body) {
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            body.run();
        } finally {
            // Restored in finally, so a failing body does not leave its zone set for later tests.
            TimeZone.setDefault(before);
        }
    }

    @After
    public void stopBackend() throws Exception {
        backend.shutdown();
    }

    /** The first view of this type in the tree under view, depth first, or null. */
    protected static <T extends View> T first(View view, Class<T> type) {
        List<T> found = all(view, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Every view of this type in the tree under view, depth first. */
    protected static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The view itself comes before its children, so the order is depth first, pre-order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The views under view that show this text. */
    protected static List<View> withText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** A picture as the camera or gallery would give it. */
    protected File photo(String name) throws IOException {
        File photo = new File(app.getExternalFilesDir(null), name);
        // The fixture is read relative to the working directory. Replacing lets a test reuse a
        // name.
        Files.copy(Paths.get("stubs/server/data/news_welcome.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return photo;
    }

    /** Answers the activity's open photo picker from the gallery with the given picture. */
    protected static void pickFromGallery(Activity activity, File picture) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second entry of the picker's list is taken as the gallery.
        picker.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The gallery request is answered with the picture's file URI.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** A finger's stroke across the view from (x1, y1) to (x2, y2). */
    protected static void stroke(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        // Every event shares one down time, as one gesture needs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Ten equal steps 10 ms apart, the last on the end point. From (0, 0) to (100, 50) the
        // first move lands at (10, 5).
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
