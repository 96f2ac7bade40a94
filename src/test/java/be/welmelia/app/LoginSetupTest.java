/*
 * Drives the login and profile-setup screens under Robolectric against the test back end that the
 * base class provides. Login takes an e-mail address, then the code the back end mailed to it, and
 * then starts either the setup screen or, for a complete profile, the main screen. The setup test
 * steps through name, phone, job, skills and description, including a round trip through the
 * LinkedIn sign-in page. It then checks every field the back end stored on the current user.
 */
package be.welmelia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.onesignal.OneSignal;
import com.pelnedor.bubblepicker.rendering.BubblePicker;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import be.welmelia.app.Models.User;
import be.welmelia.app.activities.LoginActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.activities.WebDeeplinkActivity;
import be.welmelia.app.managers.RestClient;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with a mailed code, then set up the profile step by step.
 */
public class LoginSetupTest extends BackendTestBase {

    /**
     * Returns the text of the snackbar's message view if one is attached to this activity, or null
     * when none is shown, so it can be compared straight with an expected string.
     */
    private static String snackbar(Activity activity) {
        TextView message = activity.findViewById(R.id.snackbar_text);
        return message == null ? null : message.getText().toString();
    }

    /** Types the address, then the code the back end mailed; returns the screen that follows. */
    private String logInThroughScreens(String email) {
        // Shared by the test below for the second account: e-mail step, mailed code, then the
        // class name of the screen login chose.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_email, email);
        tap(login, R.id.btn_next);
        waitFor("the code step", () -> login.findViewById(R.id.et_code) != null);
        type(login, R.id.et_code, backend.lastCode(email));
        tap(login, R.id.btn_next);
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with getNextStartedActivity.
        waitFor("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInWithTheMailedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The button stays disabled until the e-mail field has text.
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());
        // An address without an @ enables the button but fails on tap: an error is set on the
        // field and the code field never appears.
        type(login, R.id.et_email, "david.example.com");
        assertTrue(login.findViewById(R.id.btn_next).isEnabled());
        tap(login, R.id.btn_next);
        assertNotNull(((TextView) login.findViewById(R.id.et_email)).getError());
        assertNull(login.findViewById(R.id.et_code));

        type(login, R.id.et_email, "david@example.com");
        tap(login, R.id.btn_next);
        waitFor("the code step", () -> login.findViewById(R.id.et_code) != null);
        assertEquals("We sent a login code to david@example.com", snackbar(login));

        // A wrong code is sent to the back end, and its error text comes back in the snackbar.
        type(login, R.id.et_code, "000000");
        tap(login, R.id.btn_next);
        waitFor("the back end's message", () -> "Wrong code".equals(snackbar(login)));

        // Only the code the back end last mailed to this address gets past the code step.
        type(login, R.id.et_code, backend.lastCode("david@example.com"));
        tap(login, R.id.btn_next);
        waitFor("the setup", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SetupActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful code leaves a token in RestClient, the user id in Prefs (-1 is only the
        // default when the key is missing), and the same id as a OneSignal tag string.
        assertNotNull(RestClient.getAccesToken());
        assertEquals(4, Prefs.getInt("currentuserid", -1));
        assertEquals("4", OneSignal.getTag("user_id"));

        // A complete profile goes straight to the main screen
        assertEquals(MainActivity.class.getName(), logInThroughScreens("ann@example.com"));
    }

    @Test
    public void setUpProfileWithLinkedIn() throws Exception {
        // Signs in first, so the setup screen has a current user to fill.
        logIn("david@example.com");
        ActivityController<SetupActivity> controller = Robolectric.buildActivity(SetupActivity.class).setup();
        SetupActivity setup = controller.get();
        // Tapping next with an empty first name sets an error on that field instead of moving on.
        tap(setup, R.id.tv_next);
        assertNotNull(((TextView) setup.findViewById(R.id.et_first_name)).getError());

        // The sign-in page's redirect comes back to SetupActivity, which fills in the LinkedIn profile
        tap(setup, R.id.loginLinkedIn_button);
        // The setup screen is paused and stopped as if the sign-in screen covered it, so that
        // restart() can bring it back later.
        controller.pause().stop();
        // The sign-in screen is built from the intent that setup started, so it gets whatever
        // extras setup put on it.
        WebDeeplinkActivity web = Robolectric.buildActivity(WebDeeplinkActivity.class,
                shadowOf(setup).getNextStartedActivity()).setup().get();
        WebView webView = web.findViewById(R.id.wvMolly);
        String page;
        // Reads the page the WebView last loaded over a real connection, because the Robolectric
        // WebView renders nothing and the link must come from the HTML itself.
        try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the href of the link whose text begins with the user's first name.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">David").matcher(page);
        assertTrue(page, link.find());
        // HTML escapes & as &amp; inside attributes, so it is turned back into & before the URL is
        // handed to the WebView's client, as a real tap would deliver it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1).replace("&amp;", "&"));
        Intent redirect = shadowOf(web).getNextStartedActivity();
        // The redirect carries no explicit component; resolving it proves an intent filter routes
        // it to SetupActivity.
        assertEquals(SetupActivity.class.getName(), setup.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // newIntent followed by restart and resume delivers the redirect the way the system does
        // to a stopped activity.
        controller.newIntent(redirect).restart().resume();
        waitFor("the LinkedIn picture", () -> setup.getNewProfilePicture() != null);
        assertEquals("David", text(setup, R.id.et_first_name));
        assertEquals("Claes", text(setup, R.id.et_last_name));

        type(setup, R.id.et_phonenumber, "+32 470 00 00 04");
        tap(setup, R.id.tv_next);
        addJob(setup, "Baker", "Claes Bread");
        // Going back one step must keep what was typed on the earlier step, which the phone check
        // below proves.
        setup.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+32 470 00 00 04", text(setup, R.id.et_phonenumber));
        tap(setup, R.id.tv_next);
        tap(setup, R.id.tv_next);

        // Taps the bubble picker on a 20-pixel grid, one ACTION_UP at a time, and stops at the
        // first point that selects a bubble. The bubbles' positions are not fixed, so no single
        // coordinate can be relied on.
        BubblePicker picker = setup.findViewById(R.id.bp_setup_skills);
        for (int y = 0; y < picker.getHeight() && picker.getSelectedItems().isEmpty(); y += 20) {
            for (int x = 0; x < picker.getWidth() && picker.getSelectedItems().isEmpty(); x += 20) {
                long now = SystemClock.uptimeMillis();
                picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Remembers the picked skill's title, so the stored category can be compared with it.
        String skill = picker.getSelectedItems().get(0).getTitle();
        tap(setup, R.id.tv_next);
        type(setup, R.id.et_setup_description, "I bake bread.");
        tap(setup, R.id.tv_next);
        waitFor("the main screen", () -> shadowOf(setup).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());

        // Reads the current user back from the default Realm after the final step has saved it.
        User user = RestClient.getCurrentUserManaged(Realm.getDefaultInstance());
        // Joining the fields into one string makes a failure show every stored field at once.
        assertEquals("David Claes +32 470 00 00 04 li-david-04 Baker Claes Bread I bake bread.",
                String.join(" ", user.getFirst_name(), user.getLast_name(), user.getPhone_number(),
                        user.getLinked_in_id(), user.getJob_title(), user.getJob_company(), user.getAbout_me()));
        // Exactly one category was stored, and it is the skill that was picked.
        assertEquals(1, user.getCategories().size());
        assertEquals(skill, user.getCategories().get(0).getName());
        assertNotNull(user.getProfile_picture_url());
    }
}
