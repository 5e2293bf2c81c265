package com.fenrera.microblading.data;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenrera.microblading.api.auth.AuthApi;
import com.fenrera.microblading.api.auth.AuthApiModule;
import com.fenrera.microblading.data.auth.AuthDataModule;
import com.fenrera.microblading.domain.auth.repository.AuthRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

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
        backend = new Backend().start();
        app = RuntimeEnvironment.getApplication();
        DataModule data = new DataModule();
        SharedPreferences preferences = data.providesSharedPreferences(app);
        authRepository = new AuthDataModule().providesAuthRepository(preferences);
        retrofit = data.provideRetrofit(data.provideRetrofitBuilder(
                data.provideConverterFactory(data.provideGson()),
                data.provideOkHttpClient(authRepository, app)));
    }

    /** Signs up and confirms an account through the app's API, and logs in as it. */
    protected void signIn(String email, String phone) {
        AuthApi api = new AuthApiModule().providesLoginApi(retrofit);
        int id = api.register(email, "secret1", phone).blockingGet().body().getUser().getId();
        String code = backend.store.smsCode(phone);
        authRepository.setToken(api.confirmSmsCode(code, String.valueOf(id)).blockingGet().token);
    }

    /** Lets the main looper and the app's background work run until done holds, for 5 s at most. */
    protected static void awaitOnMain(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            // The host's clock moves on with the waiting, so delayed work and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
}
