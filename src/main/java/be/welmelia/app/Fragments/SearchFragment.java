/*
 * Runs the search screen: a tab bar and pager with one SubSearchFragment per category, a row of
 * tags for the selected filters, and syncing of questions, partners, events and coaches from the
 * server into the activity's Realm. onCreateView builds the tabs and, unless the launching intent
 * carries a notification id, calls getData, which chains the four fetches. Each fetch runs its
 * blocking HTTP call on a background thread, does its Realm write on the UI thread, then completes
 * a task that the chain waits on. Questions arrive page by page, with currentPage shared between
 * the request and the write that advances it. Filters marked selected in Realm shape both the
 * question request and the tags rebuilt on resume.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import be.welmelia.app.App;
import be.welmelia.app.Models.AccesToken;
import be.welmelia.app.Models.ApiError;
import be.welmelia.app.Models.Coach;
import be.welmelia.app.Models.Event;
import be.welmelia.app.Models.Filter;
import be.welmelia.app.Models.PaginationContainer;
import be.welmelia.app.Models.Partner;
import be.welmelia.app.Models.UploadFilterContainer;
import be.welmelia.app.R;
import be.welmelia.app.activities.BaseActivity;
import be.welmelia.app.activities.FilterActivity;
import be.welmelia.app.activities.MainActivity;
import be.welmelia.app.adapters.ThreadAdapter;
import be.welmelia.app.event.FilterEvent;
import be.welmelia.app.event.RefreshDoneEvent;
import be.welmelia.app.event.UpdateEvent;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.managers.RestClient;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import retrofit2.Response;

public class SearchFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach, which runs before onCreateView reads its Realm and intent.
     */
    private BaseActivity mActivity;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.searchPager)
    public ViewPager submarketplacePager;
    private Pager pagerAdapter;
    /**
     * Tab titles are read from string resources when the fragment object is constructed, so App's
     * context must exist by then. Their order is the tab order and also the index Pager uses to
     * pick a page's title.
     */
    private String[] options = {App.getContext().getString(R.string.community), App.getContext().getString(R.string.partners), App.getContext().getString(R.string.coaches), App.getContext().getString(R.string.events)};
    private ThreadAdapter threadAdapter;

    @BindView(R.id.tc_filter_tag_container)
    TagContainerLayout tagContainer;
    /**
     * Next question page to request. onCreateView sets it to 1, the questions request reads it,
     * and the write increases it when the returned page is not empty.
     */
    private int currentPage;
    private Realm mRealm;

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Opens the filter screen; selections changed there show up in the tags when onResume runs on
     * return.
     */
    @OnClick(R.id.btn_filter)
    public void onFilterClicked() {
        startActivity(new Intent(mActivity, FilterActivity.class));
    }

    /**
     * Stores both strings in the arguments bundle so they survive the system re-creating the
     * fragment through the default constructor.
     */
    public static SearchFragment newInstance(String param1, String param2) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Views must be bound before setUpTabLayout touches tabLayout and the pager.
        ButterKnife.bind(this, view);
        mRealm = mActivity.getRealm();
        // Each newly created view starts paging again from page 1.
        currentPage = 1;
        setUpTabLayout();

        // A non-zero id means the screen was opened from a notification; 0 is the default returned
        // when the extra is absent.
        int notifiableId = mActivity.getIntent().getIntExtra("notifiableid", 0);
        if (notifiableId != 0){
            String action = mActivity.getIntent().getAction();
            // Only MainActivity handles the action; other hosts skip it, but the extra is still
            // removed below.
            if (mActivity instanceof MainActivity){
                ((MainActivity) mActivity).doNotificationAction(action, notifiableId);
            }
            // Removing the extra means a later re-creation of this view calls getData instead of
            // repeating the notification action. On the notification path, getData is not called
            // at all.
            mActivity.getIntent().removeExtra("notifiableid");
        }else {
            getData();
        }


        return view;
    }

    /**
     * Fetches all events and mirrors them into Realm, returning a task that either succeeds with a
     * message or fails with the server's error text. The access token is read on the calling
     * thread before the background call starts.
     */
    public Task<String> getEventsAsync() {
        final TaskCompletionSource<String> eventsTaskCompletionSource = new TaskCompletionSource<>();
        final AccesToken accesToken = RestClient.getAccesToken();
        // The blocking execute runs on the Bolts background pool, which keeps network work off the
        // UI thread.
        Task.callInBackground(new Callable<Response<JsonArray>>() {
            @Override
            public Response<JsonArray> call() throws Exception {
                try {
                    return RestClient.getApiService(getContext(), accesToken).getEvents().execute();
                } catch (Exception e) {
                    eventsTaskCompletionSource.setError(new Exception("foutje bij async events call in try catch "));
                }
                return null;
            }
        }).continueWith(new Continuation<Response<JsonArray>, Object>() {
            @Override
            public Object then(Task<Response<JsonArray>> task) throws Exception {
                // This continuation runs on the UI thread executor, the thread mRealm belongs to;
                // a Realm instance cannot be used from another thread.
                final Response<JsonArray> response = task.getResult();
                // RefreshDoneEvent is posted before the status check, so it is sent on success and
                // on error alike.
                App.getBus().post(new RefreshDoneEvent());
                if (response.code() == 200) {
                    final long syncTime = System.currentTimeMillis();
                    // Each element is cast to JsonObject, so the array is expected to contain only
                    // objects.
                    for (JsonElement element: response.body()){
                        JsonObject tmp = (JsonObject) element;
                        // Every item gets the same stamp before storage, so all rows written from
                        // this response share one syncTime value.
                        tmp.addProperty("syncTime", syncTime);
                    }
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Upsert by primary key, then delete every Event whose stamp differs.
                            // Realm then holds exactly this response's events: a sync at time T
                            // that returns ids 1 and 2 removes a stored id 3 that still carries an
                            // older stamp.
                            mRealm.createOrUpdateAllFromJson(Event.class, response.body().toString());
                            // remove the events that were not part of this sync
                            mRealm.where(Event.class)
                                    .notEqualTo("syncTime", syncTime)
                                    .findAll()
                                    .deleteAllFromRealm();
                        }
                    });
                    // executeTransaction commits synchronously, so the next link in getData starts
                    // only after the new events are stored.
                    eventsTaskCompletionSource.setResult("Events succeeded");
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    eventsTaskCompletionSource.setError(new Exception("foutje bij async events call" + error.getMessage()));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        return eventsTaskCompletionSource.getTask();
    }

    /**
     * Partner sync following the same steps as getEventsAsync: background fetch, one shared
     * syncTime stamp per response, upsert, then deletion of partners carrying any other stamp.
     */
    public Task<String> getPartnersAsync() {
        final TaskCompletionSource<String> partnerTaskCompletionSource = new TaskCompletionSource<>();
        final AccesToken accesToken = RestClient.getAccesToken();

        Task.callInBackground(new Callable<Response<JsonArray>>() {
            @Override
            public Response<JsonArray> call() throws Exception {
                try {
                    return RestClient.getApiService(getContext(), accesToken).getPartners().execute();
                } catch (Exception e) {
                    partnerTaskCompletionSource.setError(new Exception("foutje bij async coaches call in try catch "));
                }
                return null;
            }
        }).continueWith(new Continuation<Response<JsonArray>, Object>() {
            @Override
            public Object then(Task<Response<JsonArray>> task) throws Exception {
                final Response<JsonArray> response = task.getResult();
                App.getBus().post(new RefreshDoneEvent());
                if (response.code() == 200) {
                    final long syncTime = System.currentTimeMillis();
                    for (JsonElement element: response.body()){
                        JsonObject tmp = (JsonObject) element;
                        tmp.addProperty("syncTime", syncTime);
                    }
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Partners absent from this response keep their old stamp and are
                            // removed by the delete that follows in the same transaction.
                            mRealm.createOrUpdateAllFromJson(Partner.class, response.body().toString());
                            mRealm.where(Partner.class)
                                    .notEqualTo("syncTime", syncTime)
                                    .findAll()
                                    .deleteAllFromRealm();
                        }
                    });
                    // Reported only after the commit, so the chain moves on to events with
                    // partners already stored.
                    partnerTaskCompletionSource.setResult("partners succeeded");
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    partnerTaskCompletionSource.setError(new Exception("foutje bij async orders call" + error.getMessage()));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        return partnerTaskCompletionSource.getTask();
    }

    /**
     * Fetches one page of questions limited to the selected filter categories. It stores the whole
     * response object, pagination included, as a single PaginationContainer row keyed by user and
     * page.
     */
    public Task<String> getQuestionsAsync() {
        final TaskCompletionSource<String> questionTaskCompletionSource = new TaskCompletionSource<>();
        final AccesToken accesToken = RestClient.getAccesToken();
        // Filter ids are read here on the calling thread, because mRealm cannot be queried from
        // the background thread.
        final Integer[] ids = getFilterIds();
        Task.callInBackground(new Callable<Response<JsonObject>>() {
            @Override
            public Response<JsonObject> call() throws Exception {
                try {
                    // The selected category ids go in the request body with the page number beside
                    // them; with no filter selected the array is empty.
                    UploadFilterContainer filterContainer = new UploadFilterContainer();
                    filterContainer.setCategories(ids);
                    return RestClient.getApiService(getContext(), accesToken).getQuestionsWithFilter(filterContainer, currentPage).execute();
                } catch (Exception e) {
                    questionTaskCompletionSource.setError(new Exception("foutje bij async questions call in try catch "));
                }
                return null;
            }
        }).continueWith(new Continuation<Response<JsonObject>, Object>() {
            @Override
            public Object then(Task<Response<JsonObject>> task) throws Exception {
                final Response<JsonObject> response = task.getResult();
                App.getBus().post(new RefreshDoneEvent());
                if (response.code() == 200) {
                    // The write is skipped if the Realm was closed while the request was in
                    // flight, for example after the host activity finished; the task still reports
                    // success.
                    if (!mRealm.isClosed()) {
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // every page is stored as its own object

                                if (currentPage == 0){
                                    // Requesting page 0 clears every stored page before the new
                                    // one is written.
                                    realm.where(PaginationContainer.class).findAll().deleteAllFromRealm();
                                }

                                // For example, user 42 on page 3 gets the id 42_3, so fetching
                                // that page again overwrites its row instead of adding a new one.
                                int userId = RestClient.getCurrentUserManaged(mRealm).getId();
                                // the id becomes userId_currentPage
                                response.body().addProperty("id",  userId+ "_" + currentPage);
                                realm.createOrUpdateObjectFromJson(PaginationContainer.class, response.body().toString());
                                // The counter advances only when the page reports a non-zero
                                // count. Page 2 with count 10 moves it to 3, and page 2 with count
                                // 0 leaves it at 2, so the next request asks for page 2 again.
                                if (response.body().get("pagination").getAsJsonObject().get("count").getAsInt() != 0){
                                    currentPage = currentPage + 1;
                                }
                                Logger.d("next page " + currentPage);

                            }
                        });
                    }
                    // The message carries the page number after any increment, meaning the next
                    // page to fetch.
                    questionTaskCompletionSource.setResult("Questions succeed page" + currentPage);
                    // UpdateEvent is posted only on a 200, after the write above has committed or
                    // been skipped.
                    App.getBus().post(new UpdateEvent());
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    questionTaskCompletionSource.setError(new Exception("foutje bij questions orders call " + error.getMessage()));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        return questionTaskCompletionSource.getTask();
    }

    /**
     * Coach sync following the same steps as getEventsAsync: background fetch, shared syncTime
     * stamp, upsert, then deletion of coaches with any other stamp.
     */
    public Task<String> getCoachesAsync() {
        final TaskCompletionSource<String> coachesTaskCompletionSource = new TaskCompletionSource<>();
        final AccesToken accesToken = RestClient.getAccesToken();

        Task.callInBackground(new Callable<Response<JsonArray>>() {
            @Override
            public Response<JsonArray> call() throws Exception {
                try {
                    return RestClient.getApiService(getContext(), accesToken).getCoaches().execute();
                } catch (Exception e) {
                    coachesTaskCompletionSource.setError(new Exception("foutje bij async questions call in try catch "));
                }
                return null;
            }
        }).continueWith(new Continuation<Response<JsonArray>, Object>() {
            @Override
            public Object then(Task<Response<JsonArray>> task) throws Exception {
                final Response<JsonArray> response = task.getResult();
                App.getBus().post(new RefreshDoneEvent());
                if (response.code() == 200) {
                    final long syncTime = System.currentTimeMillis();
                    for (JsonElement element: response.body()){
                        JsonObject tmp = (JsonObject) element;
                        tmp.addProperty("syncTime", syncTime);
                    }
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Coaches missing from this response are removed by the stamp-based
                            // delete that follows within the same transaction.
                            mRealm.createOrUpdateAllFromJson(Coach.class, response.body().toString());
                            mRealm.where(Coach.class)
                                    .notEqualTo("syncTime", syncTime)
                                    .findAll()
                                    .deleteAllFromRealm();
                        }
                    });
                    // Last link of getData; it completes only after the coach rows are committed.
                    coachesTaskCompletionSource.setResult("Coaches succeeded");
                } else {
                    ApiError error = ErrorHelper.parseError(response);
                    coachesTaskCompletionSource.setError(new Exception("foutje bij async orders call " + error.getMessage()));
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

        return coachesTaskCompletionSource.getTask();
    }

    /**
     * Rebuilds the tags on every resume, so selections changed in the filter screen appear on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setUpTags();
    }

    /**
     * Collects the ids of every Filter marked selected, in Realm result order; the array is empty
     * when none is selected.
     */
    public Integer[] getFilterIds() {
        RealmResults<Filter> filters = mRealm.where(Filter.class).equalTo("selected", true).findAll();
        Integer[] ids = new Integer[filters.size()];
        for (int i = 0; i < filters.size(); i++) {
            ids[i] = filters.get(i).getId();
        }
        return ids;
    }

    /**
     * Shows one tag per selected filter name and wires the cross button, which deselects that
     * filter in Realm.
     */
    private void setUpTags() {
        List<String> list = new ArrayList<>();
        RealmResults<Filter> filters = mRealm.where(Filter.class).equalTo("selected", true).findAll();
        for (Filter filter : filters) {
            list.add(filter.getName());
        }
        tagContainer.setTags(list);
        tagContainer.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                // The text must be read before removal, because afterwards the position no longer
                // refers to this tag.
                final String name = tagContainer.getTagText(position);
                tagContainer.removeTag(position);
                mRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Looks the filter up by name, so names must be unique; with duplicates
                        // only the first match is deselected.
                        Filter filter = mRealm.where(Filter.class).equalTo("name", name).findFirst();
                        filter.setSelected(false);
                    }
                });
                // FilterEvent is posted after the deselection has committed, so listeners reading
                // Realm see the new selection.
                App.getBus().post(new FilterEvent());
            }
        });
    }

    /**
     * Adds one tab per options entry and keeps tabs and pager in step in both directions: swipes
     * update the selected tab through the page-change listener, and tab taps move the pager.
     */
    public void setUpTabLayout() {
        for (int i = 0; i < options.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(options[i]));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        submarketplacePager.setTag("marketplace");
        // The tab count sizes the pager so pages and tabs match one to one; the child fragment
        // manager makes this fragment own the page fragments.
        pagerAdapter = new Pager(getChildFragmentManager(), tabLayout.getTabCount());
        submarketplacePager.setAdapter(pagerAdapter);
        submarketplacePager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                submarketplacePager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs the four syncs one after another: questions, then partners, then events, then coaches.
     * A fault logs its message and is handed on, which stops the rest of the chain.
     */
    public void getData() {
        getQuestionsAsync().continueWithTask(new Continuation<String, Task<String>>() {
            @Override
            public Task<String> then(Task<String> task) throws Exception {
                if (!task.isFaulted()) {
                    return getPartnersAsync();
                } else {
                    Logger.d(task.getError().getMessage());
                    // Returning the faulted task passes the same fault along, so every later link
                    // also sees isFaulted and skips its fetch. A failed questions fetch is
                    // therefore logged by all three links.
                    return task;
                }
            }
        }).continueWithTask(new Continuation<String, Task<String>>() {
            @Override
            public Task<String> then(Task<String> task) throws Exception {
                if (!task.isFaulted()) {
                    return getEventsAsync();
                } else {
                    Logger.d(task.getError().getMessage());
                    return task;
                }
            }
        }).continueWithTask(new Continuation<String, Task<String>>() {
            @Override
            public Task<String> then(Task<String> task) throws Exception {
                if (!task.isFaulted()) {
                    return getCoachesAsync();
                } else {
                    Logger.d(task.getError().getMessage());
                    return null;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes BaseActivity a precondition for the host; any other activity throws
        // ClassCastException here.
        mActivity = (BaseActivity) getActivity();

    }

    /**
     * Gives each tab position a SubSearchFragment, passing the matching options title and an empty
     * second string.
     */
    public class Pager extends FragmentPagerAdapter {
        private int mTabCount;

        public Pager(FragmentManager fm, int mTabCount) {
            super(fm);
            this.mTabCount = mTabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // pages it has already created are kept in the fragment manager and reused.
            return SubSearchFragment.newInstance(options[position], "");
        }

        @Override
        public int getCount() {
            return mTabCount;
        }
    }

}
