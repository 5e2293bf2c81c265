// Part of the host, not of the app: Robolectric's ShadowActivity turns Activity.onBackPressed
// into finish(), while Android first pops the activity's platform fragment back stack, which the
// app's login and main shells rely on. This shadow, named in robolectric.properties, runs
// Android's own onBackPressed.
package run;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(Activity.class)
public class PlatformBack extends ShadowActivity {
    @RealObject private Activity activity;

    @Implementation
    protected void onBackPressed() {
        reflector(ActivityBack.class, activity).onBackPressed();
    }

    @ForType(Activity.class)
    interface ActivityBack {
        @Direct
        void onBackPressed();
    }
}
