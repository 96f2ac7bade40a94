/*
 * Runs the third step of the ask-a-question flow: two tabs, community and partners, each showing a
 * SubSearchFragment in a ViewPager. "Found it" closes the activity, while "not found" or the
 * shared next button moves on to AskQuestionFragment. Two loaders run a network call on a
 * background thread, then write the result into the activity's Realm on the UI thread and post
 * RefreshDoneEvent. The question loader keeps currentPage as a page cursor: page 0 clears stored
 * pages, and each non-empty page moves the cursor forward. The partner loader replaces the stored
 * partner set using a sync timestamp.
 */
package be.welmelia.app.Fragments;

import android.content.Context;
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
import be.welmelia.app.Models.Category;
import be.welmelia.app.Models.PaginationContainer;
import be.welmelia.app.Models.Partner;
import be.welmelia.app.Models.UploadFilterContainer;
import be.welmelia.app.R;
import be.welmelia.app.activities.AskCommunityActivity;
import be.welmelia.app.event.RefreshDoneEvent;
import be.welmelia.app.helpers.ErrorHelper;
import be.welmelia.app.helpers.Helper_Fragments;
import be.welmelia.app.managers.RestClient;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.concurrent.Callable;

import retrofit2.Response;

public class QuestionResultFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.resultPager)
    public ViewPager resultPager;


    private String mParam1;
    private String mParam2;


    private AskCommunityActivity mActivity;
    private Pager pagerAdapter;
    private Realm mRealm;

    /**
     * Tab labels in tab order. The label at each position is also passed to that page's
     * SubSearchFragment, so the order decides which list each tab shows.
     */
    private String[] options = {
            App.getContext().getString(R.string.community),
            App.getContext().getString(R.string.partners)
    };
    /**
     * Page index sent with the next question request and used in the stored container id. A value
     * of 0 starts a fresh result set.
     */
    private int currentPage;

    public QuestionResultFragment() {
    }

    public static QuestionResultFragment newInstance(String param1, String param2) {
        QuestionResultFragment fragment = new QuestionResultFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_question_result, container, false);
        ButterKnife.bind(this, view);
        mRealm = mActivity.getRealm();
        setUpTabLayout();
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (AskCommunityActivity) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows step 3 and makes the shared next button visible, since the picker step may have
        // hidden it. The button is then re-pointed to openAskQuestion.
        mActivity.title.setText(App.getContext().getString(R.string.step_of, 3));
        mActivity.subTitle.setText(R.string.sub_title_question_results);
        mActivity.ivNext.setVisibility(View.VISIBLE);
        mActivity.setOnNextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAskQuestion();
            }
        });


    }


    @OnClick(R.id.btn_find)
    public void foundIt() {
        mActivity.finish();
    }

    @OnClick(R.id.btn_no_find)
    public void openAskQuestion() {

        AskQuestionFragment fragment = AskQuestionFragment.newInstance("", "");
        Helper_Fragments.replaceFragment(mActivity, fragment, true, "AskCommunityActivity");

    }


    /**
     * Resetting this to 0 before getQuestionsAsync makes that call wipe the stored pages and start
     * over.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setUpTabLayout() {
        // One tab per label, in array order, so tab index equals pager position.
        for (int i = 0; i < options.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(options[i]));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        resultPager.setTag("resultquestions");
        // The adapter count comes from the tab count, which is options.length (2), so getItem
        // never indexes past options.
        pagerAdapter = new Pager(getChildFragmentManager(), tabLayout.getTabCount());
        resultPager.setAdapter(pagerAdapter);
        // The page listener moves the tab indicator when swiping, and the tab listener below moves
        // the pager when a tab is tapped, keeping the two in step both ways.
        resultPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                resultPager.setCurrentItem(tab.getPosition());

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
     * Built with the child fragment manager, because its pages live inside this fragment rather
     * than directly in the activity.
     */
    public class Pager extends FragmentPagerAdapter {
        private int mTabCount;

        public Pager(FragmentManager fm, int mTabCount) {
            super(fm);
            this.mTabCount = mTabCount;
        }

        @Override
        public Fragment getItem(int position) {
            return SubSearchFragment.newInstance(options[position], "");
        }

        @Override
        public int getCount() {
            return mTabCount;
        }


    }

    public Integer[] getSelectedCategories() {
        // Queries the activity's Realm for the categories matched by the selection filters. Only
        // their ids are copied out, in result order.
        OrderedRealmCollection<Category> selectedCategories = mRealm.where(Category.class)
                .equalTo("sub_categories.selected", true)
                .or()
                .equalTo("root_category", true)
                .equalTo("selected", true)
                .findAll();

        // Sized to the result count; with no matches the request is sent with an empty id array.
        Integer[] integers = new Integer[selectedCategories.size()];
        for (Integer i = 0; i < selectedCategories.size(); i++) {
            integers[i] = selectedCategories.get(i).getId();
        }
        return integers;

    }


    public void getPartnersAsync() {
        // The token is read on the calling thread and captured, so the background call does not
        // touch it later.
        final AccesToken accesToken = RestClient.getAccesToken();
        Task.callInBackground(new Callable<Response<JsonArray>>() {
            @Override
            public Response<JsonArray> call() throws Exception {
                try {
                    // execute() blocks, which is fine on the background thread. Any exception is
                    // logged and turned into a null response.
                    return RestClient.getApiService(App.getContext(), accesToken).getPartners().execute();
                } catch (Exception e) {
                    Logger.d("foutje bij async coaches call in try catch ");
                    return null;
                }
            }
        }).continueWith(new Continuation<Response<JsonArray>, Object>() {


            @Override
            public Object then(Task<Response<JsonArray>> task) throws Exception {
                final Response<JsonArray> response = task.getResult();
                // Posted before the status check, so listeners get the refresh-done signal on both
                // success and error responses.
                App.getBus().post(new RefreshDoneEvent());
                if (response.code() == 200) {

                    // Every partner object in this response is stamped with the same timestamp
                    // before the write. That shared value is what the cleanup query inside the
                    // transaction compares against.
                    final long syncTime = System.currentTimeMillis();
                    //add property syncTime
                    for (JsonElement element : response.body()) {
                        JsonObject object = (JsonObject) element;
                        object.addProperty("syncTime", syncTime);
                    }
                    // Runs on the UI thread through UI_THREAD_EXECUTOR, the thread that owns
                    // mRealm.
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            mRealm.createOrUpdateAllFromJson(Partner.class, response.body().toString());
                            // partners missing from this response keep an older syncTime and are removed
                            mRealm.where(Partner.class).notEqualTo("syncTime", syncTime).findAll().deleteAllFromRealm();
                        }
                    });


                } else {
                    Logger.d("foutje bij async orders call " + ErrorHelper.parseError(response).getMessage());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public void getQuestionsAsync() {

        final AccesToken accesToken = RestClient.getAccesToken();
        // Category ids are read here on the calling thread, because the Realm instance cannot be
        // queried from the background thread.
        final Integer[] ids = getSelectedCategories();
        Task.callInBackground(new Callable<Response<JsonObject>>() {
            @Override
            public Response<JsonObject> call() throws Exception {
                try {
                    UploadFilterContainer uploadFilterContainer = new UploadFilterContainer();
                    uploadFilterContainer.setCategories(ids);
                    return RestClient.getApiService(App.getContext(), accesToken)
                            .getQuestionsWithFilter(uploadFilterContainer, currentPage).execute();
                } catch (Exception e) {
                    Logger.d("foutje bij async questions call in try catch ");
                    return null;
                }
            }
        }).continueWith(new Continuation<Response<JsonObject>, Object>() {


            @Override
            public Object then(Task<Response<JsonObject>> task) throws Exception {
                final Response<JsonObject> response = task.getResult();
                App.getBus().post(new RefreshDoneEvent());
                if (response.code() == 200) {
                    // Skips the write if the Realm has already been closed while the request was
                    // in flight.
                    if (!mRealm.isClosed()) {
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                // Page 0 means a fresh search, so containers from the previous
                                // search are deleted first.
                                if (currentPage == 0) {
                                    realm.where(PaginationContainer.class).findAll().deleteAllFromRealm();
                                }
                                int id = RestClient.getCurrentUserManaged(mRealm).getId();
                                // The id joins the user id and the page, for example user 42 page
                                // 3 gives "42_3". Each page becomes its own row, and refetching
                                // the same page overwrites it.
                                response.body().addProperty("id", id + "_" + currentPage);
                                realm.createOrUpdateObjectFromJson(PaginationContainer.class, response.body().toString());
                                // The cursor advances only when the page reported a non-zero
                                // count. After an empty page it stays put, so the next call asks
                                // for the same page again.
                                if (response.body().get("pagination").getAsJsonObject().get("count").getAsInt()!=0) {
                                    currentPage++;
                                }
                                Logger.d("next page " + currentPage);
                            }
                        });
                    }
                } else {
                    Logger.d("foutje bij questions orders call " + ErrorHelper.parseError(response).getMessage());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


}
