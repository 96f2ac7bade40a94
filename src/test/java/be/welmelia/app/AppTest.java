package be.welmelia.app;

import com.orhanobut.logger.Logger;
import com.pixplicity.easyprefs.library.Prefs;

import net.danlew.android.joda.ResourceZoneInfoProvider;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * App.onCreate runs whole at the app's start (Sentry with the manifest's empty DSN included) and sets
 * up what the screens use. Its push handler is shown in NotificationTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateSetsUpTheLibraries() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals(RuntimeEnvironment.getApplication(), App.getContext());
        // Prefs works only after App.onCreate has initialised it. The round trip proves that: a
        // lost write would read back -1.
        Prefs.putInt("currentuserid", 3);
        assertEquals(3, Prefs.getInt("currentuserid", -1));
        // Shows that onCreate installed the resource-based zone provider for Joda time.
        assertTrue(DateTimeZone.getProvider() instanceof ResourceZoneInfoProvider);
        Logger.d("logged");
        // Logger prints only through an adapter added in onCreate. ShadowLog captures what reaches
        // android.util.Log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("logged")));
    }
}
