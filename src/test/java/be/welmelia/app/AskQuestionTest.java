/*
 * Drives the ask-a-question flow from MainActivity through AskCommunityActivity and
 * QuestionSubCategoryActivity with Robolectric, then reads the back end's records through the same
 * ApiService the app uses. Robolectric records started activities instead of launching them, so
 * each screen is built by hand from the Intent the previous one fired. Network answers are handled
 * on the paused main looper, so every step that depends on the back end goes through waitFor. Both
 * tests log in first, because the screens read the current user and token from Realm and Prefs.
 */
package be.welmelia.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.Question;
import be.welmelia.app.Models.UploadFilterContainer;
import be.welmelia.app.activities.AskCommunityActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.QuestionSubCategoryActivity;
import be.welmelia.app.managers.ApiService;
import be.welmelia.app.managers.RestClient;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking the community: question, categories, results, posting, against the stand-in back end.
 */
public class AskQuestionTest extends BackendTestBase {

    /** From the search tab through the four steps; the back end stores and lists the question. */
    @Test
    public void askedQuestionIsPostedWithItsCategories() throws Exception {
        // Logging in puts the token and current user in Realm and Prefs, where the screens below
        // read them.
        logIn("ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for at least one synced question shows the main screen has loaded its data
        // before the ask button is used.
        waitFor("the community questions", () -> Realm.getDefaultInstance().where(Question.class).count() > 0);
        main.findViewById(R.id.fab_ask_community).performClick();
        // getNextStartedActivity takes the Intent the button fired, so the ask screen is built
        // from exactly what the main screen sent.
        AskCommunityActivity ask = Robolectric.buildActivity(AskCommunityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // These checks pin the starting state: with an empty question field the next arrow is
        // hidden and the answer button is disabled.
        View next = ask.findViewById(R.id.iv_next);
        assertEquals("no text, no next", View.INVISIBLE, next.getVisibility());
        assertFalse(ask.findViewById(R.id.iv_choose_answer).isEnabled());
        ((EditText) ask.findViewById(R.id.question_sub_text)).setText("a baker in Ghent");
        // Once text is present, the arrow moves to the category step, which must list the back
        // end's four categories before any row can be tapped.
        next.performClick();
        RecyclerView categories = waitForRows(ask, R.id.rv_categories, 4);

        // Tapping the first category opens the sub-category picker, which is built from the Intent
        // the ask screen started.
        categories.getChildAt(0).performClick();
        Intent subIntent = shadowOf(ask).getNextStartedActivity();
        QuestionSubCategoryActivity sub = Robolectric.buildActivity(QuestionSubCategoryActivity.class, subIntent).setup().get();
        // The picker lists two sub-categories before the sync below adds a third. The first row
        // gets ticked; the final check shows it is id 11.
        RecyclerView subs = waitForRows(sub, R.id.rv_base_principals, 2);
        subs.getChildAt(0).performClick();
        // A sync adds a sub-category while the screen is open: the rows are bound again, the tick
        // stays, and the new row toggles too
        Realm.getDefaultInstance().executeTransaction(r -> r.where(Category.class).equalTo("id", 1).findFirst()
                .getSub_categories().add(r.createOrUpdateObjectFromJson(Category.class, "{\"id\": 13, \"name\": \"Flyers\"}")));
        // getChildCount counts laid-out rows, so this waits until the RecyclerView has rebound
        // after the Realm change, not merely until the adapter knows of it.
        waitFor("three rows", () -> subs.getChildCount() == 3);
        assertEquals(View.VISIBLE, subs.getChildAt(0).findViewById(R.id.iv_checked).getVisibility());
        // The new row is ticked and then unticked, which leaves only the first row selected. The
        // posted categories must therefore be 1 and 11, not 13.
        subs.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, subs.getChildAt(2).findViewById(R.id.iv_checked).getVisibility());
        subs.getChildAt(2).performClick();
        // Confirming sets RESULT_OK, and the ask screen then shows a sub-category count of 1 on
        // the category row.
        sub.findViewById(R.id.btn_add_sub_category).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sub).getResultCode());
        waitFor("Marketing counts one sub-category", () -> "1".equals(text(categories.getChildAt(0), R.id.tv_subcategories)));

        // This second use of the arrow goes from categories to results; the pager exists only once
        // that step is shown.
        next.performClick();
        waitFor("step 3", () -> ask.findViewById(R.id.resultPager) != null);
        ViewPager pager = ask.findViewById(R.id.resultPager);
        // There are two pages, questions and partners, and each must hold one match for the chosen
        // category before the test moves on.
        waitFor("one question and one partner for Marketing", () -> pager.getChildCount() == 2
                && rows(pager.getChildAt(0).findViewById(R.id.rv_search_items)) == 1
                && rows(pager.getChildAt(1).findViewById(R.id.rv_search_items)) == 1);

        // Not finding an answer leads to step 4, where the next arrow is hidden.
        ask.findViewById(R.id.btn_no_find).performClick();
        waitFor("step 4", () -> ask.findViewById(R.id.btn_no_find) == null);
        assertEquals(View.INVISIBLE, next.getVisibility());
        // Going back must restore step 3 and its arrow, and the next click returns to step 4. This
        // checks navigation in both directions.
        ask.onBackPressed();
        waitFor("back on step 3 with its next arrow", () -> next.getVisibility() == View.VISIBLE);
        next.performClick();
        waitFor("step 4 again", () -> ask.findViewById(R.id.tv_question) != null);
        // Posting finishes the ask screen and starts MainActivity again.
        ask.findViewById(R.id.btn_ask_question).performClick();
        waitFor("back to the main screen", ask::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());

        // A fresh ApiService with the stored token reads back what the app posted, independent of
        // any screen.
        ApiService api = RestClient.getApiService(App.getContext(), RestClient.getAccesToken());
        JsonObject asked = api.getUserQuestions(1).execute().body().get(0).getAsJsonObject();
        assertEquals("a baker in Ghent", asked.get("custom_text").getAsString());
        Set<Integer> ids = new TreeSet<>();
        // Collecting ids into a TreeSet makes the comparison ignore order and duplicates. The
        // parent category is sent along with its ticked child.
        asked.getAsJsonArray("categories").forEach(c -> ids.add(c.getAsJsonObject().get("id").getAsInt()));
        assertEquals("Marketing and its ticked Social media", new TreeSet<>(Arrays.asList(1, 11)), ids);
        // the search tab's filter on the ticked sub-category finds it
        UploadFilterContainer socialMedia = new UploadFilterContainer();
        // Filtering on sub-category 11 alone must return the new question first, which shows the
        // back end indexed it under the child id.
        socialMedia.setCategories(new Integer[]{11});
        JsonArray found = api.getQuestionsWithFilter(socialMedia, 1).execute().body().getAsJsonArray("questions");
        assertEquals(asked.get("id"), found.get(0).getAsJsonObject().get("id"));
    }

    /** "Found it" on the results ends the flow; nothing is posted. */
    @Test
    public void foundItEndsWithoutPosting() throws Exception {
        logIn("ann@example.com");
        // This screen is built directly, without MainActivity; the flow needs only the logged-in
        // user.
        AskCommunityActivity ask = Robolectric.buildActivity(AskCommunityActivity.class).setup().get();
        ((EditText) ask.findViewById(R.id.question_sub_text)).setText("a baker in Ghent");
        // The answer button takes the typed question straight to the category step.
        ask.findViewById(R.id.iv_choose_answer).performClick();
        waitForRows(ask, R.id.rv_categories, 4);
        // On the category step this id advances to the results; on step 4 the same id posts the
        // question.
        ask.findViewById(R.id.btn_ask_question).performClick();
        waitFor("step 3", () -> ask.findViewById(R.id.btn_find) != null);
        // btn_find ends the flow from the results page.
        ask.findViewById(R.id.btn_find).performClick();
        waitFor("the flow ended", ask::isFinishing);
        // After the flow the back end lists a single question for the user, so choosing "found it"
        // added none.
        assertEquals(1, RestClient.getApiService(App.getContext(), RestClient.getAccesToken())
                .getUserQuestions(1).execute().body().size());
    }

    /**
     * Returns the list only once it is inflated and its adapter reports exactly count items.
     * Checking for null first matters because the step's layout may not exist yet.
     */
    private static RecyclerView waitForRows(Activity activity, int id, int count) {
        waitFor("rows", () -> activity.findViewById(id) != null && rows(activity.findViewById(id)) == count);
        return activity.findViewById(id);
    }

    /**
     * Uses the adapter's item count rather than the child count, so rows that are off screen or
     * not yet laid out still count.
     */
    private static int rows(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }
}
