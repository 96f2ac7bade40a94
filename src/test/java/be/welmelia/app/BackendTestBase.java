package be.welmelia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.User;
import be.welmelia.app.managers.ApiService;
import be.welmelia.app.managers.LinkedInRestClient;
import be.welmelia.app.managers.RestClient;
import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;
import io.realm.RealmObject;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh stand-in back end per test with the settings pointed at it, an empty
 * Realm store, and helpers to log in as the app does and to wait for answers that arrive on the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public abstract class BackendTestBase {

    /**
     * A new one is created per test in startBackend; logIn reads the mailed codes from it.
     */
    protected StandInBackend backend;
    /**
     * Controllers from start(), torn down in stopBackend.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = StandInBackend.start();
        // Set before any RestClient call in the test, so the API and LinkedIn clients reach this
        // test's back end.
        System.setProperty(RestClient.API_HOST_PROPERTY, backend.baseUrl());
        System.setProperty(LinkedInRestClient.LINKEDIN_HOST_PROPERTY, backend.baseUrl());
        // Realm data survives between tests in the sandbox, so it is emptied before each one.
        clearRealm();
        // ButterKnife's click debounce is static and only re-enabled by a post on the main looper
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider caches its roots statically, and each test has another cache dir
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The snackbar queue is static too: a new snackbar waits behind one that a finished test left shown
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"),
                "snackbarManager", null);
    }

    /** Ends the screens the test started, so a chat or question detail stops polling with its test. */
    @After
    public void stopBackend() {
        for (ActivityController<? extends Activity> screen : screens) {
            // The full lifecycle through destroy runs before the back end stops, so polling
            // screens make no further requests.
            screen.pause().stop().destroy();
        }
        // Runs what destroy posted while the back end still answers.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /** Starts a screen that is ended after the test. */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The store outlives a test in Robolectric's sandbox: every model class is emptied. */
    @SuppressWarnings("unchecked")
    private static void clearRealm() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Listed by name. A model added to the app must be added here, or its rows carry over into
        // the next test. A name that no longer exists fails with ClassNotFoundException.
        String[] models = {"AccesToken", "Address", "Answer", "Category", "Coach", "Event", "Filter", "Incubator",
                "Label", "LinkedInCompany", "LinkedInPosition", "Message", "Notification", "PaginationContainer",
                "Participant", "Partner", "Question", "Reservation", "SearchItem", "Thread", "UploadQuestion",
                "UploadUser", "User", "UserType"};
        for (String model : models) {
            Class<? extends RealmObject> cls =
                    (Class<? extends RealmObject>) Class.forName("be.welmelia.app.Models." + model);
            // One transaction per model; deleting an empty result does nothing.
            realm.executeTransaction(r -> r.where(cls).findAll().deleteAllFromRealm());
        }
        realm.close();
    }

    /**
     * Logs in through the back end (code mailed, code checked, current user fetched) and stores the
     * token and user as LoginCodeFragment does.
     */
    protected User logIn(String email) throws Exception {
        // Asks for a login code with the client that has no token yet.
        RestClient.getApiService(App.getContext()).login(email).execute();
        JsonObject token = RestClient.getApiService(App.getContext())
                .checkLoginCode(email, backend.lastCode(email)).execute().body();
        AccesToken accesToken = RestClient.getGson().fromJson(token, AccesToken.class);
        ApiService api = RestClient.getApiService(App.getContext(), accesToken);
        JsonObject user = api.getCurrentUser().execute().body();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Copying with update replaces the row with id 1, so repeated logins keep a single
            // token.
            accesToken.setId(1);
            r.copyToRealmOrUpdate(accesToken);
            r.createOrUpdateObjectFromJson(User.class, user.toString());
        });
        // Set before getCurrentUserManaged is called below, as LoginCodeFragment does.
        Prefs.putInt("currentuserid", user.get("id").getAsInt());
        return RestClient.getCurrentUserManaged(realm);
    }

    /** Runs the main looper until the condition holds (answers from the back end arrive on it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The 10 s wall-clock limit exists because answers come from network threads that idling
        // alone cannot advance.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs callbacks already posted before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep lets network threads post their results, giving about 500 rounds
                // before the timeout.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click makes any dialog or fragment it posts exist when the caller looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a position through the job step's dialog. */
    protected static void addJob(Activity setup, String job, String company) {
        tap(setup, R.id.ll_add_another_job);
        // Relies on tap having idled, so the job dialog is the latest one shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_job)).setText(job);
        ((TextView) dialog.findViewById(R.id.et_company)).setText(company);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }
}
