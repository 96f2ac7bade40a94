/*
 * Runs the signed-in user's own profile screen through viewing, a coach-registration link, editing
 * and logout. Editing opens the setup screen from the profile's intent with the current values
 * filled in. The test supplies a picked picture as an activity result, walks the steps, and waits
 * for the upload to finish before the paused profile screen resumes and shows the changes. Logout
 * then clears the token and the stored user id and starts the login screen again.
 */
package be.welmelia.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import be.welmelia.app.Models.LinkedInPosition;
import be.welmelia.app.activities.LoginActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.MyProfileActivity;
import be.welmelia.app.activities.SetupActivity;
import be.welmelia.app.managers.RestClient;
import me.gujun.android.taggroup.TagGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile, edited through the setup steps in the main flow, and logout.
 */
public class MyProfileTest extends BackendTestBase {

    /**
     * Arrays.toString gives the tag group's tags in display order, in "[a, b, c]" form.
     */
    private static String tags(Activity activity) {
        return Arrays.toString(((TagGroup) activity.findViewById(R.id.tg_profile_tags)).getTags());
    }

    @Test
    public void editProfileThenLogOut() throws Exception {
        logIn("ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The profile screen is built from the intent the main screen started, so any extras on
        // that intent reach it.
        tap(main, R.id.ivOpenProfile);
        ActivityController<MyProfileActivity> controller =
                Robolectric.buildActivity(MyProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MyProfileActivity profile = controller.get();
        assertEquals("Ann Peeters", text(profile, R.id.tv_profile_name));
        assertEquals("Ondernemer", text(profile, R.id.tv_profile_role));
        assertEquals("Founder at Bakery Ann", text(profile, R.id.tv_profile_joblocation));
        assertEquals("Starting an organic bakery in Ghent.", text(profile, R.id.tv_profile_description));
        assertEquals("[Marketing, Social media, Funding]", tags(profile));
        // Kept so the test can later check that the uploaded picture replaced this URL.
        String picture = RestClient.getCurrentUserManaged(profile.getRealm()).getProfile_picture_url();

        tap(profile, R.id.tv_profile_registercoach);
        Intent coach = shadowOf(profile).getNextStartedActivity();
        // The coach link opens the URL from the string resource in a viewing app, not in a screen
        // of this app.
        assertEquals(Intent.ACTION_VIEW, coach.getAction());
        assertEquals(profile.getString(R.string.coach_registration_url), coach.getDataString());

        // Edit: the steps start from the current profile; a new name and picture come back to this screen
        tap(profile, R.id.ib_profile_edit);
        // The profile stays paused behind the setup screen; resuming it later is what lets it show
        // the edited values.
        controller.pause();
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, shadowOf(profile).getNextStartedActivity())
                .setup().get();
        assertEquals("Ann", text(setup, R.id.et_first_name));
        type(setup, R.id.et_first_name, "Anna");
        // The tap starts a picker. The test answers that same started intent with RESULT_OK and
        // the Uri of a PNG copied from the back end into the cache directory.
        tap(setup, R.id.tv_setup_profile_changeProfilePicture);
        File png = new File(setup.getCacheDir(), "picked.png");
        try (InputStream in = new URL(backend.baseUrl() + "images/user_2.png").openStream()) {
            Files.copy(in, png.toPath());
        }
        shadowOf(setup).receiveResult(shadowOf(setup).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        assertNotNull(setup.getNewProfilePicture());
        tap(setup, R.id.tv_next);
        // A job added on the job step, then back and on again: the stored job is the one choice
        addJob(setup, "Baker", "Bakery Ann");
        setup.onBackPressed();
        tap(setup, R.id.tv_next);
        // Going back from the job step and on again must not add a second selected position;
        // exactly one row has selected set to true.
        assertEquals(1, setup.getRealm().where(LinkedInPosition.class).equalTo("selected", true).count());
        tap(setup, R.id.tv_next);
        tap(setup, R.id.tv_next);
        // The description step starts with the stored description, not an empty field.
        assertEquals("Starting an organic bakery in Ghent.", text(setup, R.id.et_setup_description));
        tap(setup, R.id.tv_next);
        // The last step uploads and then finishes the setup screen, so isFinishing marks the end
        // of the save.
        waitFor("the upload", setup::isFinishing);
        controller.resume();
        assertEquals("Anna Peeters", text(profile, R.id.tv_profile_name));
        // Only the name was edited, so the role, job line and tags must come back unchanged.
        assertEquals("the role is kept", "Ondernemer", text(profile, R.id.tv_profile_role));
        assertEquals("Founder at Bakery Ann", text(profile, R.id.tv_profile_joblocation));
        assertEquals("[Marketing, Social media, Funding]", tags(profile));
        assertFalse(picture.equals(RestClient.getCurrentUserManaged(profile.getRealm()).getProfile_picture_url()));

        // Logout forgets the session and asks for an e-mail again
        tap(profile, R.id.tv_profile_logout);
        // Logout starts the login screen through the application context, so the intent is looked
        // for on the application's shadow rather than on the activity's.
        Intent next = shadowOf(profile.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(RestClient.getAccesToken());
        // The stored id is gone, so Prefs returns the -1 default.
        assertEquals(-1, Prefs.getInt("currentuserid", -1));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.et_email).isShown());
    }
}
