/*
 * Exercises MainActivity's search tab and bottom bar under Robolectric against the backend from
 * BackendTestBase. startMain builds the activity and holds until coaches are in Realm. list pages
 * the ViewPager to one tab and finds that tab's RecyclerView among the search fragment's child
 * fragments; counts does this for all four tabs. click and list idle the main looper after acting,
 * so posted work, started intents and new rows are in place before the asserts. started turns the
 * next started intent into one string that the asserts compare whole.
 */
package be.welmelia.app;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import be.welmelia.app.Fragments.IncubatorFragment;
import be.welmelia.app.Fragments.NotificationFragment;
import be.welmelia.app.Fragments.QuestionsFragment;
import be.welmelia.app.Fragments.SearchFragment;
import be.welmelia.app.Fragments.ThreadFragment;
import be.welmelia.app.Models.Coach;
import be.welmelia.app.Models.Filter;
import be.welmelia.app.Models.Partner;
import be.welmelia.app.Models.UploadQuestion;
import be.welmelia.app.Models.UserType;
import be.welmelia.app.activities.FilterActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.activities.MyProfileActivity;
import be.welmelia.app.activities.SubFilterActivity;
import be.welmelia.app.managers.RestClient;
import io.realm.Realm;
import io.realm.RealmList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its search tab. */
public class SearchTest extends BackendTestBase {

    /**
     * The default Realm, opened when the test instance is created; startMain and the tests read
     * and seed local data through it.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /** Starts the main screen and waits for the search tab's four syncs (coaches come last). */
    private ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the search tab's data", () -> realm.where(Coach.class).count() > 0);
        return main;
    }

    /** The list of one search tab (community, partners, coaches, events), its page shown first. */
    private static RecyclerView list(MainActivity main, int page) {
        ((ViewPager) main.findViewById(R.id.searchPager)).setCurrentItem(page);
        // Idling lets the pager create and attach the page's fragment before the fragment is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment search = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Page index to tab label: 0 community, 1 partners, 2 coaches, 3 events. Each tab fragment
        // carries its label as the param1 argument.
        String option = main.getString(new int[]{R.string.community, R.string.partners, R.string.coaches, R.string.events}[page]);
        for (Fragment tab : search.getChildFragmentManager().getFragments()) {
            if (option.equals(tab.getArguments().getString("param1"))) {
                // The coaches tab uses a different RecyclerView id from the other three.
                return tab.getView().findViewById(page == 2 ? R.id.rv_coaches : R.id.rv_search_items);
            }
        }
        // Reached when no child fragment carries the label, for example when the pager hasn't
        // created that page.
        throw new AssertionError("no tab " + option);
    }

    private static int[] counts(MainActivity main) {
        int[] counts = new int[4];
        // Going from the last page down to page 0 leaves the pager on the community tab, which the
        // tests use next.
        for (int page = 3; page >= 0; page--) {
            counts[page] = list(main, page).getAdapter().getItemCount();
        }
        return counts;
    }

    private static void click(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        // Idling runs what the click posts, so a started intent or a snackbar is there for the
        // next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchTabListsTheBackEndAndAFilterNarrowsIt() throws Exception {
        logIn("ann@example.com");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // Unfiltered, the tabs show 3, 3, 2 and 2 items, in the order community, partners,
        // coaches, events.
        assertArrayEquals(new int[]{3, 3, 2, 2}, counts(main));
        // An adapter count alone doesn't prove that rows were laid out; this checks the community
        // list has child views.
        assertTrue(list(main, 0).getChildCount() > 0);

        main.findViewById(R.id.btn_filter).performClick();
        ActivityController<FilterActivity> filter =
                Robolectric.buildActivity(FilterActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // FilterActivity lists categories from Realm, so the wait is for them to be stored there.
        waitFor("the categories", () -> realm.where(Filter.class).count() > 0);
        RecyclerView roots = filter.get().findViewById(R.id.rv_filters);
        assertEquals(4, roots.getAdapter().getItemCount());
        click(roots, 1); // Finance
        Intent subIntent = shadowOf(filter.get()).getNextStartedActivity();
        // Built from the started intent, the sub screen gets the same extras that the click put on
        // it.
        SubFilterActivity sub = Robolectric.buildActivity(SubFilterActivity.class, subIntent).setup().get();
        RecyclerView subs = sub.findViewById(R.id.rv_base_principals);
        click(subs, 0); // Funding
        // a sync adds a sub-category while the screen is open: the rows are bound again, the tick stays
        Realm.getDefaultInstance().executeTransaction(r -> r.where(Filter.class).equalTo("id", 2).findFirst()
                .getSub_categories().add(r.createOrUpdateObjectFromJson(Filter.class, "{\"id\": 23, \"name\": \"Grants\"}")));
        // The wait passes only once the sub-category added in Realm reaches the open list.
        waitFor("three rows", () -> subs.getChildCount() == 3);
        assertEquals(View.VISIBLE, subs.getChildAt(0).findViewById(R.id.iv_checked).getVisibility());
        sub.findViewById(R.id.btn_add_sub_category).performClick();
        // Nothing is expected in MainActivity until the pause and resume below; only after that is
        // the chosen tag asserted.
        assertTrue(sub.isFinishing());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tags = main.findViewById(R.id.tc_filter_tag_container);
        assertEquals("Funding", ((TextView) tags.getChildAt(0)).getText().toString());
        // Under the Funding filter each of the four tabs narrows to one item.
        assertArrayEquals(new int[]{1, 1, 1, 1}, counts(main));

        View tag = tags.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The tap lands 4 px inside the tag's right edge at half its height, where the remove
        // cross is. For a tag 120 px wide, that gives x = 116.
        float crossX = tag.getWidth() - 4, y = tag.getHeight() / 2f;
        tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, crossX, y, 0));
        tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, crossX, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Removing the tag clears the filter, so the counts go back to their unfiltered values.
        assertEquals(0, tags.getChildCount());
        assertArrayEquals(new int[]{3, 3, 2, 2}, counts(main));
    }

    @Test
    public void bottomBarOpensEachTabAndUserTypesAreSeededOnce() throws Exception {
        logIn("ann@example.com");
        MainActivity main = startMain().get();
        String[] usertypes = main.getResources().getStringArray(R.array.usertypes);
        // One UserType is seeded for each entry of the usertypes string array.
        assertEquals(usertypes.length, realm.where(UserType.class).count());
        AHBottomNavigation bar = main.findViewById(R.id.bottomBar);
        assertEquals(5, bar.getItemsCount());
        Class<?>[] tabs = {SearchFragment.class, IncubatorFragment.class, QuestionsFragment.class,
                ThreadFragment.class, NotificationFragment.class};
        // Clicking from the last tab back to the first means no click hits the tab already shown
        // at start, so every click must swap the fragment.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.getViewAtPosition(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        }
        main.findViewById(R.id.ivOpenProfile).performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A stored set is kept as it is on the next start.
        realm.executeTransaction(r -> r.where(UserType.class).equalTo("id", 0).findAll().deleteAllFromRealm());
        // Starting again with type 0 deleted must leave the count one short, because seeding
        // doesn't refill a stored set.
        startMain();
        assertEquals(usertypes.length - 1, realm.where(UserType.class).count());
    }

    /**
     * Gives null when nothing was started. An explicit intent gives its short class name, with a
     * leading dot for classes in the app package, plus its extras Bundle, or "null" when there are
     * none. An implicit one gives its action, then its data URI or, without data, the first
     * EXTRA_EMAIL of the intent wrapped in EXTRA_INTENT, as a chooser carries it. Each call takes
     * the reported intent off the queue.
     */
    private static String started(ShadowActivity activity) {
        Intent intent = activity.getNextStartedActivity();
        return intent == null ? null
                : intent.getComponent() != null ? intent.getComponent().getShortClassName() + " " + intent.getExtras()
                : intent.getAction() + " " + (intent.getData() != null ? intent.getData()
                : ((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rowsAndAskButtonOpenTheirTargets() throws Exception {
        logIn("chloe@example.com");
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        ShadowActivity shadow = shadowOf(main);
        // 400 ms of idle time lets the delayed tooltip show; it is found as the application's
        // latest popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        // The ask button sits outside the list, so it is found from the window's root view. It
        // starts a screen with no extras, hence "null".
        list(main, 0).getRootView().findViewById(R.id.fab_ask_community).performClick();
        assertEquals(".activities.AskCommunityActivity null", started(shadow));

        click(list(main, 0), 0);
        // Row 0 is question 3, because the backend sends questions newest first.
        assertEquals(".activities.QuestionDetailActivity Bundle[{questionid=3}]", started(shadow));
        RecyclerView partners = list(main, 1);
        click(partners, 0);
        assertEquals(Intent.ACTION_VIEW + " https://law.example", started(shadow));
        click(partners, 1); // no website: a snackbar says so
        // The row without a website starts nothing, so started gives null.
        assertNull(started(shadow));

        RecyclerView coaches = list(main, 2);
        click(coaches, 0);
        assertEquals(".activities.ProfileActivity Bundle[{userid=2}]", started(shadow));
        coaches.getChildAt(0).findViewById(R.id.iv_open_chat).performClick();
        // The chat screen starts only after asynchronous work. Peeking waits for it without taking
        // it off the queue, so started can still read it.
        waitFor("the chat", () -> shadow.peekNextStartedActivity() != null);
        assertEquals(".activities.ChatActivity Bundle[{userid=2, threadid=-1}]", started(shadow));
        coaches.getChildAt(1).findViewById(R.id.iv_open_chat).performClick();
        // The second coach's chat icon opens an e-mail chooser instead of the in-app chat.
        assertEquals(Intent.ACTION_CHOOSER + " eva@example.com", started(shadow));

        // The tooltip closes by itself and shows once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(tooltip.isShowing());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // After a new pause and resume, the latest popup is still the old one, so no second
        // tooltip was created.
        assertTrue(tooltip == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    private static void ask(String text) throws Exception {
        UploadQuestion question = new UploadQuestion();
        question.setBasic_text("How do I");
        question.setCustom_text(text);
        // With an empty category list the backend notifies no one, and any category filter leaves
        // these questions out.
        question.setCategories(new RealmList<>());
        RestClient.getApiService(App.getContext(), RestClient.getAccesToken()).askQuestion(question).execute();
    }

    @Test
    public void questionsComeByPageAndRefreshWhileStaleRowsGo() throws Exception {
        logIn("ann@example.com");
        for (int i = 0; i < 10; i++) {
            // Ten questions plus the three already there make 13, three more than the backend's
            // page of 10.
            ask("plan " + i);
        }
        // Taken after the last ask, so no plan has a created_at later than this second.
        long lastAsked = System.currentTimeMillis() / 1000;
        // A partner the backend doesn't list, stored with syncTime 1. The sync at start must drop
        // it.
        realm.executeTransaction(r -> r.createOrUpdateObjectFromJson(Partner.class,
                "{\"id\": 99, \"name\": \"Gone\", \"logo_url\": \"/gone.png\", \"syncTime\": 1}"));
        MainActivity main = startMain().get();
        assertNull(realm.where(Partner.class).equalTo("id", 99).findFirst());
        RecyclerView questions = list(main, 0);
        assertEquals(10, questions.getAdapter().getItemCount());

        questions.scrollBy(0, 10_000);
        // Scrolling to the end must load page 2, the 3 oldest questions.
        waitFor("the second page", () -> questions.getAdapter().getItemCount() == 13);

        questions.scrollBy(0, -100_000);
        // created_at counts whole seconds: asked in the same second as a plan, it would tie with it
        while (System.currentTimeMillis() / 1000 <= lastAsked) {
            // The backend sorts with a stable List.sort on created_at, so on a tie the plan stored
            // earlier would stay ahead of the new question.
            Thread.sleep(10);
        }
        ask("hire my first employee");
        // Robolectric's view animations don't end the spinner's pull, so its listener is called as the pull would.
        SwipeRefreshLayout pull = ((View) questions.getParent()).findViewById(R.id.sr_refresh_data);
        // Reads a private field of SwipeRefreshLayout, so a rename of mListener in the library
        // breaks this line.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // 14 is the 13 loaded before plus the new question, which the refresh puts at the top.
        waitFor("the refreshed first page", () -> questions.getAdapter().getItemCount() == 14);
        assertEquals("How do I hire my first employee?",
                ((TextView) questions.getChildAt(0).findViewById(R.id.tv_question)).getText().toString());
    }
}
